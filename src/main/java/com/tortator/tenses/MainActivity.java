package com.tortator.tenses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher and main menu: opens the present, past, future or conditional menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Finishes after starting a menu, since Back on each menu starts a new main menu.
     */
    public void onClickMain(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                startActivity(new Intent(this, Present_tense_MainActivity.class));
                break;
            case R.id.btn2:
                startActivity(new Intent(this, Past_tense_MainActivity.class));
                break;
            case R.id.btn3:
                startActivity(new Intent(this, Future_tense_MainActivity.class));
                break;
            case R.id.btn4:
                startActivity(new Intent(this, Conditinol_Tenses_Main.class));
                break;
        }
        // Runs for every view passed in, so an id missing from the switch still closes the main
        // menu without opening anything; MenusTest expects each tap to finish this screen.
        finish();
    }
}

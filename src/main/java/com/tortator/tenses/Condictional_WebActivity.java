/*
 * Shows one of five conditional-tense HTML lessons from the app's bundled assets in a WebView,
 * with a banner ad above or below it. The lesson is chosen by the button id that
 * Conditinol_Tenses_Main puts in the "Key" extra. The back button starts that menu again, because
 * the menu finished itself when it opened this screen.
 */
package com.tortator.tenses;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class Condictional_WebActivity extends AppCompatActivity {
    WebView webView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_t__web);
        AudienceNetworkAds.initialize(this);

        // The banner is built, added to its container and loaded before the WebView is set up, and
        // onDestroy releases it.
        adView = new AdView(this, getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_fb_web_cond);
        adContainer.addView(adView);
        adView.loadAd();




        webView = findViewById(R.id.webView);
        webView.getSettings().getDisplayZoomControls();
        webView.getSettings().getBuiltInZoomControls();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // A missing extra gives 0, which matches none of the button ids, so the WebView then stays
        // blank.
        int check = getIntent().getIntExtra("Key",0);

        switch (check){
            case R.id.btn1:
                webView.loadUrl("file:///android_asset/tenses/condictinol/conditional_tenses_in_english1.html");
                break;

            case R.id.btn2:
                webView.loadUrl("file:///android_asset/tenses/condictinol/type_1_conditional2.html");
                break;

            case R.id.btn3:
                webView.loadUrl("file:///android_asset/tenses/condictinol/type_2_conditional3.html");
                break;

            case R.id.btn4:
                webView.loadUrl("file:///android_asset/tenses/condictinol/type_3_conditional4.html");
                break;

            case R.id.btn5:
                webView.loadUrl("file:///android_asset/tenses/condictinol/mixed_conditional5.html");
                break;

        }

    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The menu has to be started explicitly because it is no longer on the back stack, and
        // finish() stops lesson pages from piling up under it.
        startActivity(new Intent(this,Conditinol_Tenses_Main.class));
        finish();
    }
}

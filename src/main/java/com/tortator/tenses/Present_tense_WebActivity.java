/*
 * Shows one of four present-tense lesson pages, bundled as app assets, in a zoomable WebView with
 * JavaScript enabled, under a banner ad added to a layout container. The launching Intent's
 * integer extra picks the page. The banner is created and loaded in onCreate and destroyed in
 * onDestroy. Back reopens the present-tense menu screen.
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

public class Present_tense_WebActivity extends AppCompatActivity {

    WebView webView;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_tense__web);

        // The ad SDK is initialized before the banner below is built and loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this,getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_fb_web_present);
        adContainer.addView(adView);
        adView.loadAd();



        webView = findViewById(R.id.webView);
        webView.getSettings().getDisplayZoomControls();
        webView.getSettings().getBuiltInZoomControls();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // "Key" holds the id of the button that opened this screen
        int key = getIntent().getIntExtra("Key",0);

        // There is no default case, so a missing extra (read as 0) or any other id leaves the
        // WebView empty.
        switch (key) {
            case R.id.btn1:
                webView.loadUrl("file:///android_asset/tenses/present/present_simple1.html");
                break;
            case R.id.btn2:
                webView.loadUrl("file:///android_asset/tenses/present/present_continuous2.html");

                break;
            case R.id.btn3:
                webView.loadUrl("file:///android_asset/tenses/present/present_perfect3.html");

                break;
            case R.id.btn4:
                webView.loadUrl("file:///android_asset/tenses/present/present_perfect_continuous4.html");
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // Releases the banner built in onCreate before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back starts the menu screen again and finishes this one.
        startActivity(new Intent(this,Present_tense_MainActivity.class));
        finish();
    }
}

/*
 * Shows one of four past-tense HTML lessons from the bundled assets in a WebView with JavaScript
 * and zoom turned on, plus a banner ad. The "Key" extra from Past_tense_MainActivity holds the
 * pressed button's id, which selects the page. The back button starts that menu again because it
 * finished itself.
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

public class Past_tense_WebActivity extends AppCompatActivity {

    WebView webView;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_tense__web);
        AudienceNetworkAds.initialize(this);

        // The banner is loaded into its container here and released in onDestroy.
        adView = new AdView(this, getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_fb_web_pasts);
        adContainer.addView(adView);
        adView.loadAd();




        webView = findViewById(R.id.webView);
        webView.getSettings().getDisplayZoomControls();
        webView.getSettings().getBuiltInZoomControls();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // A missing extra gives 0, which no button id equals, so the WebView stays empty.
        int check = getIntent().getIntExtra("Key",0);

        switch (check){
            case R.id.btn1:
                webView.loadUrl("file:///android_asset/tenses/past/past_simple1.html");
            break;

            case R.id. btn2:
                webView.loadUrl("file:///android_asset/tenses/past/past_continuous2.html");
                break;

            case R.id.btn3:
                webView.loadUrl("file:///android_asset/tenses/past/past_perfect3.html");
                break;

            case R.id.btn4:
                webView.loadUrl("file:///android_asset/tenses/past/past_perfect_continuous4.html");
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
        // The menu is recreated because it is no longer on the back stack, and finish() stops
        // lesson pages from stacking.
        startActivity(new Intent(this,Past_tense_MainActivity.class));
        finish();
    }
}

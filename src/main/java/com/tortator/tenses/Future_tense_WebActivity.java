/*
 * Shows one of four future-tense HTML lessons from the bundled assets in a WebView with JavaScript
 * and zoom enabled, plus a banner ad. The page comes from the button id in the "Key" extra sent by
 * Future_tense_MainActivity. Pressing back starts that menu again, since it finished itself when
 * opening this screen.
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

public class Future_tense_WebActivity extends AppCompatActivity {

    WebView webView;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_future_tense__web);
        AudienceNetworkAds.initialize(this);

        // The banner is attached to its container and loaded here; onDestroy releases it.
        adView = new AdView(this, getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_fb_web_future);
        adContainer.addView(adView);
        adView.loadAd();




        webView = findViewById(R.id.webView);
        webView.getSettings().getDisplayZoomControls();
        webView.getSettings().getBuiltInZoomControls();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // Without the extra this is 0, which equals no button id, so no page is loaded.
        int check = getIntent().getIntExtra("Key",0);

        switch (check){
            case R.id.btn1:
                webView.loadUrl("file:///android_asset/tenses/future/future_simple1.html");
                break;

            case R.id. btn2:
                webView.loadUrl("file:///android_asset/tenses/future/future_continuous2.html");
                break;

            case R.id.btn3:
                webView.loadUrl("file:///android_asset/tenses/future/future_perfect3.html");
                break;

            case R.id.btn4:
                webView.loadUrl("file:///android_asset/tenses/future/future_perfect_continuous4.html");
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
        // The menu has to be recreated because it finished before this screen opened, and finish()
        // keeps only one lesson page alive.
        startActivity(new Intent(this,Future_tense_MainActivity.class));
        finish();
    }
}

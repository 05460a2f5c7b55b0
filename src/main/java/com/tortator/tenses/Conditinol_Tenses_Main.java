/*
 * Menu of five conditional-tense lessons that can show an interstitial ad before opening the
 * chosen lesson. A button press records the lesson in counter and ids. Then showFBInterstitial
 * either shows the preloaded ad, whose dismissal calls goToNextLevel, or calls goToNextLevel at
 * once. goToNextLevel starts Condictional_WebActivity with the button id and finishes this screen.
 * The interstitial is loaded once in onCreate and never reloaded; the screen closes whenever a
 * lesson opens. A banner ad is shown too, and onDestroy releases both ads.
 */
package com.tortator.tenses;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Conditinol_Tenses_Main extends AppCompatActivity {

    /**
     * Id of the last pressed lesson button, passed on unchanged as the "Key" extra for the web
     * screen's switch.
     */
    private int ids;
    /**
     * Number of the pressed lesson button, from 1 to 5. It stays 0 until a press, and
     * goToNextLevel opens nothing while it is 0.
     */
    private int counter;

    private InterstitialAd fb_interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conditinol__tenses__main);
        AudienceNetworkAds.initialize(this);

        adView = new AdView(this, getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_fb_condition_main);
        adContainer.addView(adView);
        adView.loadAd();

        // Must be assigned before initFBInterstitial runs, because that method calls loadAd on
        // this field.
        fb_interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitials_ads));
        initFBInterstitial();
    }


    /**
     * For btn3, counter becomes 3 and ids becomes the btn3 id. A view with any other id changes
     * neither field and triggers no ad.
     */
    public void onClickCondictinol_Tenses(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                counter = 1;
                ids = view.getId();
                showFBInterstitial();
                break;

            case R.id.btn2:
                counter = 2;
                ids = view.getId();
                showFBInterstitial();
                break;

            case R.id.btn3:
                counter = 3;
                ids = view.getId();
                showFBInterstitial();

                break;

            case R.id.btn4:
                counter = 4;
                ids = view.getId();
                showFBInterstitial();

                break;

            case R.id.btn5:
                counter = 5;
                ids = view.getId();
                showFBInterstitial();

                break;
        }
    }

    private void initFBInterstitial() {
        // Only dismissing the ad leads on to the lesson. A load error is only logged, and later
        // presses then reach the lesson through the else branch of showFBInterstitial.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                goToNextLevel();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("fbAds", "Fb failed :: " + adError.toString());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("fbAds", "onAdLoaded: ");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // CacheFlag.ALL asks the SDK to prefetch all of the ad's assets when it loads, not when it
        // is shown.
        fb_interstitialAd.loadAd(
                fb_interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build());
    }

    private void showFBInterstitial() {
        if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
            fb_interstitialAd.show();
        } else {
            // no ad ready, open the lesson straight away
            goToNextLevel();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ads before the activity goes away; the interstitial can be null only if
        // onCreate did not reach its creation.
        if (fb_interstitialAd != null) {
            fb_interstitialAd.destroy();
        }
        adView.destroy();

        super.onDestroy();
    }

    /**
     * All five branches do the same thing: start Condictional_WebActivity with ids as "Key" and
     * finish. The web screen's back button therefore has to start this menu again. A counter
     * outside 1 to 5 opens nothing.
     */
    private void goToNextLevel() {

        if (counter == 1) {
            Intent intent = new Intent(this, Condictional_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        } else if (counter == 2) {
            Intent intent = new Intent(this, Condictional_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        } else if (counter == 3) {
            Intent intent = new Intent(this, Condictional_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        } else if (counter == 4) {
            Intent intent = new Intent(this, Condictional_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        } else if (counter == 5) {
            Intent intent = new Intent(this, Condictional_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to the top menu by starting it again and closing this screen.
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}

/*
 * Menu of five present-tense lessons that can show an interstitial ad before the chosen lesson
 * opens. Each button press stores its lesson number and id, then calls showFBInterstitial. That
 * method shows the preloaded ad if it is ready, and otherwise goes straight to goToNextLevel.
 * Dismissing the ad also calls goToNextLevel, which starts Present_tense_WebActivity with the
 * button id and finishes this menu. The interstitial is loaded once in onCreate and not again.
 * onDestroy releases it together with the banner ad.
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

public class Present_tense_MainActivity extends AppCompatActivity {


    /**
     * Id of the last pressed lesson button, passed to Present_tense_WebActivity as the "Key"
     * extra.
     */
    private int ids;
    /**
     * Lesson number 1 to 5 from the last press, or 0 before any press. goToNextLevel opens a
     * lesson only for 1 to 5.
     */
    private int counter;

    private InterstitialAd fb_interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_tense__main);
        AudienceNetworkAds.initialize(this);

        adView = new AdView(this, getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_fb_Main_present);
        adContainer.addView(adView);
        adView.loadAd();


        // Must be created before initFBInterstitial, which immediately loads an ad into it.
        fb_interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitials_ads));
        initFBInterstitial();
    }

    /**
     * Both fields are set before showFBInterstitial because goToNextLevel may run at once or only
     * after the ad is dismissed. For btn5, counter is 5 and ids is the btn5 id. Other views leave
     * both fields unchanged.
     */
    public void onClickMain_Presenttense(View view) {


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
        // Only dismissal moves on to the lesson. A load error is logged, and later presses then
        // open the lesson directly because no ad is loaded.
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

        // Requests the ad in the background with all its assets cached. showFBInterstitial shows
        // it only once isAdLoaded reports the load is complete.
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
        // Frees the ads when the activity is destroyed.
        if (fb_interstitialAd != null) {
            fb_interstitialAd.destroy();
        }
        adView.destroy();

        super.onDestroy();
    }

    /**
     * All five branches start Present_tense_WebActivity with ids as "Key" and then finish, so
     * returning here means starting this menu again. For example, counter 2 sends the btn2 id.
     */
    private void goToNextLevel() {

        if (counter == 1) {
            Intent intent = new Intent(this, Present_tense_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        } else if (counter == 2) {
            Intent intent = new Intent(this, Present_tense_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        } else if (counter == 3) {
            Intent intent = new Intent(this, Present_tense_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        } else if (counter == 4) {
            Intent intent = new Intent(this, Present_tense_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        } else if (counter == 5) {
            Intent intent = new Intent(this, Present_tense_WebActivity.class);
            intent.putExtra("Key", ids);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Reopens the top menu explicitly and closes this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

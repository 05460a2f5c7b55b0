/*
 * Menu of four past-tense lessons that can put an interstitial ad between the button press and the
 * lesson. A press records counter and ids, and showFBInterstitial then shows the ready ad or calls
 * goToNextLevel directly. The ad's dismissal callback also calls goToNextLevel. That method starts
 * Past_tense_WebActivity with the button id and finishes this menu. The interstitial is loaded
 * only once, in onCreate. onDestroy releases it along with the banner ad.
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

public class Past_tense_MainActivity extends AppCompatActivity {

    /**
     * Holds the pressed button's id, which Past_tense_WebActivity reads from the "Key" extra to
     * choose its page.
     */
    private int ids;
    /**
     * Set to 1 to 4 by the matching button and 0 until then. goToNextLevel does nothing for any
     * other value.
     */
    private int counter;

    private InterstitialAd fb_interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_tense__main);
        AudienceNetworkAds.initialize(this);

        adView = new AdView(this, getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_fb_Main_Past);
        adContainer.addView(adView);
        adView.loadAd();

        // Has to be created before initFBInterstitial, since that method loads an ad into this
        // field right away.
        fb_interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitials_ads));
        initFBInterstitial();



    }

    /**
     * Storing the fields before showFBInterstitial matters because the lesson may open only later,
     * from the dismissal callback. Views with other ids are ignored.
     */
    public void onClickMain_pastttense(View view) {
        switch (view.getId()){
            case R.id.btn1:
                counter = 1;
                ids = view.getId();
                showFBInterstitial();
                break;

            case R.id.btn2:
                counter =2;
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
        }

    }

    private void initFBInterstitial() {
        // The lesson opens only on dismissal. A failed load is logged, and presses after it go
        // straight to the lesson through showFBInterstitial.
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

                Log.e("fbAds", "Fb failed :: "+adError.toString());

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

        // The load runs in the background, with every asset cached. Until it completes, isAdLoaded
        // is false and presses skip the ad.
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
        // Releases the ads along with the activity.
        if (fb_interstitialAd != null) {
            fb_interstitialAd.destroy();
        }
        adView.destroy();

        super.onDestroy();
    }

    /**
     * For example, a btn4 press gives counter 4 and starts Past_tense_WebActivity with the btn4
     * id. Every branch ends with finish(), so the web screen's back button has to start this menu
     * again.
     */
    private void goToNextLevel() {

        if (counter ==1){
            Intent intent = new Intent(this, Past_tense_WebActivity.class);
            intent.putExtra("Key",ids);
            startActivity(intent);
            finish();
        }
        else if (counter ==2){
            Intent intent = new Intent(this, Past_tense_WebActivity.class);
            intent.putExtra("Key",ids);
            startActivity(intent);
            finish();
        }
        else if (counter ==3){
            Intent intent = new Intent(this, Past_tense_WebActivity.class);
            intent.putExtra("Key",ids);
            startActivity(intent);
            finish();
        }
        else if (counter ==4){
            Intent intent = new Intent(this, Past_tense_WebActivity.class);
            intent.putExtra("Key",ids);
            startActivity(intent);
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // Goes back to the top menu by starting it again, then closes this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

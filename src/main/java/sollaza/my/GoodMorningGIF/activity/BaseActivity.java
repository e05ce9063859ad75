/*
 * Base for screens that load an interstitial ad when created, can show it later, and can show a
 * banner ad in a view from their layout. onCreate loads the interstitial, so showInterstitalAd
 * works only after super.onCreate has run. Subclasses call loadBannerAd after setContentView,
 * because it finds the ad view by id in the current layout.
 */
package sollaza.my.GoodMorningGIF.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;

import sollaza.my.GoodMorningGIF.App;
import sollaza.my.GoodMorningGIF.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.greysonparrelli.permiso.PermisoActivity;

public abstract class BaseActivity extends PermisoActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitialAd();
    }

    protected void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad only when the App flag is set and the interstitial has finished loading;
     * otherwise nothing is shown. On every path the flag ends up true.
     */
    public void showInterstitalAd() {
        if (!App.shouldShowAd) {
            App.shouldShowAd = true;
        } else {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                App.shouldShowAd = true;
            }
        }
    }

    /**
     * The view is made visible at once and again when the ad loads. If no view with this id is in
     * the current layout, the calls on mAdView fail.
     */
    protected void loadBannerAd(@IdRes int adViewId) {
        mAdView = findViewById(adViewId);
        mAdView.setVisibility(View.VISIBLE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }
}

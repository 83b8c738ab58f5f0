package com.obvotro.dubsmashh;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service's manager, which is not rebuilt here: it logs what the app asks of
 * it and shows no ad.
 */
public class PTAManager {

    private static final String TAG = "PTAManager";
    private static PTAManager instance;

    public static PTAManager getInstance(Context context) {
        if (instance == null)
            instance = new PTAManager();
        return instance;
    }

    public void initializePTAAds() {
        Log.i(TAG, "initializePTAAds");
    }

    public void showPTAManagerBannerAd(ViewGroup container) {
        Log.i(TAG, "showPTAManagerBannerAd in " + container);
    }

    public void showPTAManagerInterstitialAd() {
        Log.i(TAG, "showPTAManagerInterstitialAd");
    }

    public void showPandoraEndSplash() {
        Log.i(TAG, "showPandoraEndSplash");
    }
}

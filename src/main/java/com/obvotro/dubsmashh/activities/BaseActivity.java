/*
 * Gives every activity the one shared DatabaseManager, created by whichever activity is created
 * first. It also routes ad-gated actions: show_inner_ad shows an interstitial for any key except
 * 1, then calls the onShowInnerAd hook, which subclasses override to act on the key.
 */
package com.obvotro.dubsmashh.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvotro.dubsmashh.PTAManager;
import com.obvotro.dubsmashh.R;
import com.obvotro.dubsmashh.adapters.DatabaseManager;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    public static int flag_ = 0;

    private static boolean flag = true;

    private String ad_type = "";

    public static DatabaseManager db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ad_type= getResources().getString(R.string.ad_type);

        if (db == null) {
            db = DatabaseManager.getInstance(this);

        }

    }

    public void show_inner_ad(int key){
        if (key != 1) {

            PTAManager.getInstance(this).showPTAManagerInterstitialAd();

        }
        onShowInnerAd(key);
    }

    public void onShowInnerAd(int key){
    }

}

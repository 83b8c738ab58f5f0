package com.obvotro.dubsmashh.Utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obvotro.dubsmashh.R;

public class Utils {

    /**
     * Shows the app's privacy policy text in a dialog.
     */
    public static void privacyPolicy(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.privacy)
                .setMessage(R.string.privacy_policy)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Opens this app's page in the store; does nothing where no store app can open it.
     */
    public static void openAppRating(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}

/*
 * Exercises the home screen in Robolectric: the category list and its image loading, and the
 * one-category case that lists videos in place. It also covers the ad calls logged by the ad stub,
 * the privacy dialog, and the exit dialog's rate and cancel paths. Finally it checks the
 * five-second window after a cancel and the font of every text view. Each test starts a fresh
 * MainActivity over the restored bundled database.
 */
package com.obvotro.dubsmashh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotro.dubsmashh.activities.DetailVideoActivity;
import com.obvotro.dubsmashh.activities.MainActivity;
import com.obvotro.dubsmashh.customViews.BoldTextView;
import com.obvotro.dubsmashh.customViews.RegularTextView;
import com.obvotro.dubsmashh.dialogs.ExitDialog;
import com.obvotro.dubsmashh.entities.Content;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class MainActivityTest extends AppTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * When back shows no new dialog, this returns the previous one, and the grace-period test
     * relies on that.
     */
    private static ExitDialog pressBack(MainActivity activity) {
        activity.onBackPressed();
        return (ExitDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browsesCategoriesInIdOrderWithTheirImages() {
        RecyclerView list = start().findViewById(R.id.categories_recycler);
        String[] names = {"Funny", "Music"};
        // These are the expected first pixels of the two category images, in list order.
        int[] images = {0xFFF44336, 0xFF4CAF50};

        assertEquals(2, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(list.getChildAt(i), R.id.txt_title));
            // Until loading finishes, each card shows the placeholder's grey.
            assertEquals(0xFFBDBDBD, colour(list.getChildAt(i)));
        }
        for (int i = 0, wait = 0; i < names.length; i++) {
            // Images load asynchronously, so the looper advances 10 ms at a time. The wait counter
            // is shared by both cards and is capped at 200 steps in all.
            while (colour(list.getChildAt(i)) != images[i] && wait++ < 200)
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            assertEquals(images[i], colour(list.getChildAt(i)));
        }
    }

    /** The colour of a card's image: place_holder's grey until assets/img gives the category's own. */
    private static int colour(View card) {
        ImageView photo = card.findViewById(R.id.person_photo);
        // Reads the top-left pixel; the cast fails unless the drawable is a BitmapDrawable.
        return ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void withOneCategoryListsItsVideosTenAPageAndATapOpensTheDetails() {
        // Only category 1, Funny, remains, holding its 3 bundled videos plus these 12, so 15 in
        // all.
        sql("DELETE FROM Categories WHERE id <> ?", 1);
        addVideos(1, 12);
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.categories_recycler);

        assertEquals("Funny", text(activity.getWindow().getDecorView(), R.id.txt_title_main));
        // With a single category, the home list shows that category's videos, ten to a page: 10,
        // then a short page of 15 that stops further loads.
        assertEquals(10, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The card passes the Content itself, serialized in the "video" extra.
        assertEquals("Funny dub 1", ((Content) intent.getSerializableExtra("video")).getName());

        assertEquals(15, scrollToEnd(list));
        addVideos(1, 20);
        // The 20 added rows are ignored, because the short page ended paging.
        assertEquals(15, scrollToEnd(list));
    }

    @Test
    public void adsAreStartedTheBannerAskedOnEachResumeAndTheAdButtonAsksAnInterstitial() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The banner's log line prints the container view, whose text includes its id, hence the
        // match on ":id/adBanner}".
        assertEquals(1, adCalls("initializePTAAds"));
        assertEquals(1, adCalls(":id/adBanner}"));

        // Pausing and resuming requests the banner again, so one request is made per resume.
        controller.pause().resume();
        assertEquals(2, adCalls(":id/adBanner}"));

        controller.get().findViewById(R.id.lAd_main).performClick();
        assertEquals(1, adCalls("showPTAManagerInterstitialAd"));
    }

    @Test
    public void privacyButtonShowsThePolicy() {
        MainActivity activity = start();
        activity.findViewById(R.id.lPrivacy_main).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.privacy_policy), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void backAsksBeforeExitAndExitFinishesWithTheEndSplash() {
        MainActivity activity = start();
        ExitDialog dialog = pressBack(activity);
        View content = dialog.getWindow().getDecorView();

        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.exit_title), text(content, R.id.txtTitleRateExitDialog));
        assertEquals(activity.getString(R.string.exit_text), text(content, R.id.txtDescToRateDialog));
        assertEquals(activity.getString(R.string.rate_us), text(content, R.id.txtRateUs));

        // Cancel closes the dialog, finishes the activity and shows the end splash once.
        content.findViewById(R.id.lTxtCancelDialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(1, adCalls("showPandoraEndSplash"));
    }

    @Test
    public void rateUsOpensTheStorePageThenExits() {
        MainActivity activity = start();
        pressBack(activity).findViewById(R.id.lTxtRateDialog).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is built from the package name; the activity finishes afterwards as
        // well.
        assertEquals("market://details?id=com.obvotro.dubsmashh", store.getDataString());
        assertTrue(activity.isFinishing());
        assertEquals(1, adCalls("showPandoraEndSplash"));
    }

    @Test
    public void aBackPressWithinFiveSecondsOfCancellingExitsWithoutTheDialog() {
        MainActivity activity = start();
        ExitDialog cancelled = pressBack(activity);
        cancelled.cancel();
        // Four seconds after a cancel, back finishes the activity without a new dialog, so the
        // latest dialog is still the cancelled one.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(cancelled, pressBack(activity));
        assertTrue(activity.isFinishing());

        activity = start();
        cancelled = pressBack(activity);
        cancelled.cancel();
        // At five seconds the window has closed: back shows a new dialog and the activity stays
        // open.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ExitDialog again = pressBack(activity);
        assertNotSame(cancelled, again);
        assertTrue(again.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void layoutTextsAreDrawnWithTheBundledFonts() {
        MainActivity activity = start();
        assertFonts(activity.findViewById(android.R.id.content));
        // The exit dialog's texts are checked as well.
        assertFonts(pressBack(activity).findViewById(android.R.id.content));
    }

    private static void assertFonts(View view) {
        if (view instanceof TextView) {
            // BoldTextView and RegularTextView must carry their bundled fonts. Any other TextView
            // is expected to use its class name as the family, so a plain TextView fails the
            // check.
            String font = view instanceof BoldTextView ? "fonts/font_bold.ttf"
                    : view instanceof RegularTextView ? "fonts/font_reg.ttf" : view.getClass().getName();
            assertEquals(font, shadowOf(((TextView) view).getTypeface()).getFontDescription().getFamilyName());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                assertFonts(((ViewGroup) view).getChildAt(i));
        }
    }
}

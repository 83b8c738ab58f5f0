/*
 * Drives the category video screen from the home screen. Each test clicks a category card and
 * builds the screen from the intent that the click started. It then checks the title, paging in
 * twenties, the progress view, video taps, and the ad and back buttons. Rows come from the bundled
 * database plus rows added through AppTest, which restores the database after every test.
 */
package com.obvotro.dubsmashh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotro.dubsmashh.activities.AllVideosActivity;
import com.obvotro.dubsmashh.activities.DetailVideoActivity;
import com.obvotro.dubsmashh.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

public class AllVideosActivityTest extends AppTest {

    /** Taps the card of the given row on the home screen and starts the screen it asks for. */
    private static AllVideosActivity openCategory(int row) {
        // setup() runs create, start and resume, so the list is laid out and its children can be
        // clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.categories_recycler)).getChildAt(row).performClick();
        // Robolectric records started intents instead of launching them, so the next screen is
        // built here from the recorded intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AllVideosActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AllVideosActivity.class, intent).setup().get();
    }

    @Test
    public void opensACategoryAndPagesByTwentyUntilAShortPage() {
        // Category 1 already holds 3 bundled videos, so 42 more make 45. Pages of 20 then give 20,
        // 40 and a short 45.
        addVideos(1, 42);
        AllVideosActivity activity = openCategory(0);
        RecyclerView list = activity.findViewById(R.id.Videos_recycler);

        assertEquals("Funny", ((TextView) activity.findViewById(R.id.title_toolbar_videos)).getText().toString());
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.avd_progress).getVisibility());
        assertEquals(40, scrollToEnd(list));
        assertEquals(45, scrollToEnd(list));

        addVideos(1, 30);
        // The short page of 5 ended the paging, so the 30 new rows are never fetched.
        assertEquals(45, scrollToEnd(list));
    }

    @Test
    public void aCategoryWithNoVideosKeepsTheProgressAndAnEmptyList() {
        // Id 0 sorts before the bundled ids, so this empty category becomes card 0.
        sql("INSERT INTO Categories (id, name, image) VALUES (?, ?, ?)", 0, "Empty", "music.png");
        AllVideosActivity activity = openCategory(0);

        // With no rows, the progress view stays visible and no adapter is ever set.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avd_progress).getVisibility());
        assertNull(((RecyclerView) activity.findViewById(R.id.Videos_recycler)).getAdapter());
    }

    @Test
    public void aTapOnAVideoPlaysItWithNoInterstitial() {
        // Card 1 is Music. Tapping its second video must open the detail screen directly, with no
        // interstitial logged.
        AllVideosActivity activity = openCategory(1);
        ((RecyclerView) activity.findViewById(R.id.Videos_recycler)).getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, adCalls("showPTAManagerInterstitialAd"));
        DetailVideoActivity detail = Robolectric.buildActivity(DetailVideoActivity.class, intent).setup().get();
        assertEquals("Music dub 2", ((TextView) detail.findViewById(R.id.txt_title_detail)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) detail.findViewById(R.id.video_detail));
        assertEquals("https://example.com/videos/5.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void adAndBackButtons() {
        AllVideosActivity activity = openCategory(0);
        // the home screen's banner, then this screen's
        assertEquals(2, adCalls(":id/adBanner}"));

        activity.findViewById(R.id.lAd_videos).performClick();
        // The ad button asks for an interstitial; this is the only such call since the screen
        // opened.
        assertEquals(1, adCalls("showPTAManagerInterstitialAd"));

        activity.findViewById(R.id.lBack_videos).performClick();
        assertTrue(activity.isFinishing());
    }
}

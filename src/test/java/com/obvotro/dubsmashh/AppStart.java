package com.obvotro.dubsmashh;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotro.dubsmashh.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The app's start in its host, Robolectric: `mvn -q test -Dtest=AppStart` runs MainActivity and
 * prints what the screen shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // the install step a device does: the app's data folder
        new File("/data/data/com.obvotro.dubsmashh").mkdirs();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("title: " + ((TextView) activity.findViewById(R.id.txt_title_main)).getText());
        RecyclerView list = activity.findViewById(R.id.categories_recycler);
        // Only laid-out children are printed, so rows off screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.txt_title);
            // With one category the home list shows video cards, whose title has another id.
            if (row == null) row = list.getChildAt(i).findViewById(R.id.txt_title_video);
            System.out.println("row " + (i + 1) + ": " + row.getText());
        }
    }
}

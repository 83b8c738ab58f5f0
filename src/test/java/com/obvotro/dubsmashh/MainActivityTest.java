package com.obvotro.dubsmashh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotro.dubsmashh.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    @Test
    public void browsesCategoriesInIdOrder() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.categories_recycler);

        assertEquals(2, list.getChildCount());
        String[][] expected = {{"Funny", "funny.png"}, {"Music", "music.png"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], ((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
            ImageView photo = list.getChildAt(i).findViewById(R.id.person_photo);
            assertEquals(R.drawable.place_holder, shadowOf(photo.getDrawable()).getCreatedFromResId());
            RuntimeEnvironment.getApplication().getAssets().open("img/" + expected[i][1]).close();
        }
    }
}

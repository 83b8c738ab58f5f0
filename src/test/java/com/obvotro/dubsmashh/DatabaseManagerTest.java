/*
 * Checks when DatabaseManager copies the bundled database into place, and that paging leaves no
 * cursor open. forget clears the singleton field and BaseActivity's kept db by reflection, so the
 * next getInstance acts as it would in a new process. The tests rely on this to observe the copy
 * decision that runs on start.
 */
package com.obvotro.dubsmashh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.StrictMode;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotro.dubsmashh.Utils.SharedPref;
import com.obvotro.dubsmashh.activities.BaseActivity;
import com.obvotro.dubsmashh.activities.MainActivity;
import com.obvotro.dubsmashh.adapters.DatabaseManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManagerTest extends AppTest {

    /** Drops the kept singleton, as a new process would. */
    private static void forget() throws Exception {
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BaseActivity.db = null;
    }

    private static DatabaseManager restart() throws Exception {
        forget();
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static int categories(DatabaseManager db) {
        db.open_database();
        int n = db.get_categories().size();
        db.close_database();
        return n;
    }

    @Test
    public void firstStartInstallsTheBundledDatabase() throws Exception {
        forget();
        // With no file present, starting MainActivity must copy the asset and show both of its
        // categories.
        DB.delete();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(DB.exists());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.categories_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void copiesAgainOnlyWhenTheFileIsMissingOrTheKeptVersionIsOlder() throws Exception {
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        restart();
        // Deleting category 2 marks the working file, so any later re-copy shows up as 2
        // categories again.
        sql("DELETE FROM Categories WHERE id = ?", 2);

        // The file exists and the version is unchanged, so nothing is copied and 1 category
        // remains.
        assertEquals(1, categories(restart()));

        // A kept version of 0 counts as older, so the next start copies the file again and both
        // categories return.
        pref.set_db_version(0);
        assertEquals(2, categories(restart()));

        DB.delete();
        assertFalse(DB.exists());
        restart();
        assertTrue(DB.exists());
    }

    @Test
    public void pagingClosesItsCursors() throws Exception {
        AtomicInteger leaks = new AtomicInteger();
        // The listener counts each SQLite object that garbage collection finds unclosed.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyListener(Runnable::run, violation -> leaks.incrementAndGet()).build());
        DatabaseManager db = restart();
        db.open_database();
        assertEquals(3, db.get_content_by_id(1, 10, 0).size());
        db.close_database();
        // Collection is not immediate, so up to ten gc and finalization rounds give leak reports
        // time to arrive. The loop stops at the first report.
        for (int i = 0; i < 10 && leaks.get() == 0; i++) {
            System.gc();
            System.runFinalization();
        }
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        assertEquals(0, leaks.get());
    }
}

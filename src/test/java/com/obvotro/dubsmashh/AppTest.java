/*
 * Base class for the database-backed Robolectric tests. Before each test it creates the app's data
 * folder, as installing would. After each test it copies the bundled PaytakhtSeriedb.db asset over
 * the working file, so rows one test adds or deletes never reach the next. Helpers write SQL
 * straight to that file, scroll a list so it loads pages, and count the ad stub's log lines.
 */
package com.obvotro.dubsmashh;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Does the host's install step before each test and puts the bundled database back after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final File DB = new File("/data/data/com.obvotro.dubsmashh/databases/PaytakhtSeriedb.db");

    @Before
    public void install() {
        new File("/data/data/com.obvotro.dubsmashh").mkdirs();
    }

    @After
    public void restoreDatabase() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("PaytakhtSeriedb.db")) {
            Files.copy(in, DB.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    protected static void sql(String sql, Object... args) {
        // Each statement opens and closes its own connection, so the write is on disk before the
        // app reads the file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql, args);
        db.close();
    }

    protected static void addVideos(int category, int count) {
        for (int i = 0; i < count; i++)
            sql("INSERT INTO Contents (sub_id, name, url, image) VALUES (?, ?, ?, ?)",
                    category, "extra " + i, "https://example.com/x.mp4", "video1.png");
    }

    protected static int scrollToEnd(RecyclerView list) {
        // The scroll distance is far past the end of any list. Idling the main looper afterwards
        // lets posted page loads finish before the count is read.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter().getItemCount();
    }

    /** How many calls to the ad stand-in logged the given text. */
    protected static long adCalls(String text) {
        return ShadowLog.getLogsForTag("PTAManager").stream().filter(l -> l.msg.contains(text)).count();
    }
}

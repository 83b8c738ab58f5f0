/*
 * Start screen that initialises the ad SDK and then loads the categories from the shared database.
 * With several categories it lists them. With exactly one, it shows that category's videos
 * directly, pages 10 at a time on scroll, and opens DetailVideoActivity on a tap without an ad.
 * Back presses go through an exit dialog, and exiting also requests an end splash from PTAManager.
 */
package com.obvotro.dubsmashh.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvotro.dubsmashh.PTAManager;
import com.obvotro.dubsmashh.R;
import com.obvotro.dubsmashh.Utils.Utils;
import com.obvotro.dubsmashh.adapters.CategoryAdapter;
import com.obvotro.dubsmashh.adapters.VideosAdapter;
import com.obvotro.dubsmashh.dialogs.ExitDialog;
import com.obvotro.dubsmashh.entities.Category;
import com.obvotro.dubsmashh.entities.Content;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    public static boolean flag_banner = true;
    private static String ad_type = "";
    @BindView(R.id.categories_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.lAd_main)
    LinearLayout lAd;
    @BindView(R.id.lPrivacy_main)
    LinearLayout lPrivacy;
    @BindView(R.id.txt_title_main)
    TextView txt_title;
    private LinearLayoutManager layoutManager;
    private VideosAdapter adapter;
    private ArrayList<Category> categories = new ArrayList<>();
    private boolean isExitEnable = false;
    private int limit = 10, offset = 0;
    private boolean loading = true;
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    private ArrayList<Content> videos = new ArrayList<>();
    private Category category = new Category();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ad initialisation is requested before any views are built; the banner is requested
        // later, in onResume.
        PTAManager.getInstance(this).initializePTAAds();

        flag_ = 0;

        initialViews();
    }



    private void initialViews() {
        ButterKnife.bind(this);

        ad_type = getResources().getString(R.string.ad_type);

        initial_recycler();

        lAd.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Paging applies only in single-category mode, the one case where layoutManager
                // and the adapter field are set. In list mode both stay null, and this check keeps
                // them from being used.
                if (categories != null && categories.size() == 1){

                    if (dy > 0) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                        if (loading) {
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                loading = false;

                                load_more_videos();
                                Log.e(TAG, "Last Item Wow !" + offset + limit + " " + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                            }
                        }
                    }
                }
            }
        });

    }

    private void initial_recycler(){


        db.open_database();
        categories = db.get_categories();
        db.close_database();

        // With a null result or zero categories, nothing is shown. The adapter here is a local
        // CategoryAdapter, separate from the VideosAdapter field.
        if (categories != null && categories.size() > 1){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);

            CategoryAdapter adapter = new CategoryAdapter(categories, this);
            recyclerView.setAdapter(adapter);

        } else if (categories != null && categories.size() == 1){
            category = categories.get(0);
            txt_title.setText(category.getName());

            limit = 10;
            offset = 0;
            db.open_database();
            videos = db.get_content_by_id(category.getId(), limit, offset);
            db.close_database();

            if (videos != null && videos.size() > 0){

                // A short first page turns paging off; for example, 7 rows against a limit of 10
                // sets loading to false.
                loading = videos.size() >= limit;

                layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);

                // Unlike AllVideosActivity, a tap here opens the details screen directly instead
                // of going through show_inner_ad.
                adapter = new VideosAdapter(videos, this, _video -> {
                    start_details_activity(_video);
                });

                recyclerView.setAdapter(adapter);

            }

        }

    }

    private void load_more_videos() {
        // Advances by one page of 10 before the query, so the first call reads from row 10 and the
        // next from row 20.
        offset += limit;
        db.open_database();
        ArrayList<Content> _contents = db.get_content_by_id(category.getId(), limit, offset);
        db.close_database();

        for (Content content : _contents) {
            videos.add(content);
            adapter.notifyItemInserted(videos.size() - 1);
        }
        // Paging stays on only while pages come back full.
        loading = _contents.size() >= limit;
    }

    private void start_details_activity(Content video) {
        try {
            Intent intent = new Intent(this, DetailVideoActivity.class);
            intent.putExtra("video", video);
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    @Override
    protected void onResume() {

        // The banner is requested on every resume, including the first one after onCreate.
        setup_banner();

        super.onResume();
    }

    private void setup_banner() {

        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.lAd_main:

                // Key -1 shows an interstitial in BaseActivity. This class does not override
                // onShowInnerAd, so nothing else follows.
                show_inner_ad(-1);

                break;

            case R.id.lPrivacy_main:
                Utils.privacyPolicy(this);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The first back press shows the exit dialog. Cancelling it sets isExitEnable for 5000 ms,
        // so another back press within that time exits without asking again.
        if (isExitEnable)
            exit();
        else
            showExitDialog();
    }

    private void showExitDialog() {
        ExitDialog alertDialog = new ExitDialog(this, () -> {
            exit();
        });

        // set background transparent
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setOnCancelListener(dialog -> {
            isExitEnable = true;
            // A Handler built without arguments posts to the current thread's looper, here the
            // main thread, and resets the flag after 5 seconds.
            new Handler().postDelayed(() -> isExitEnable = false, 5000);
        });
        alertDialog.show();
    }

    private void exit() {
        // Performs the normal back navigation first, then requests the end splash.
        super.onBackPressed();

        PTAManager.getInstance(this).showPandoraEndSplash();
    }

}

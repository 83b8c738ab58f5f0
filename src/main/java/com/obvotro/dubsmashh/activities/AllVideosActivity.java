/*
 * Shows the videos of one category passed in the launching intent, reading them from the shared
 * database in pages of 20 and appending the next page when the user scrolls to the end. A tap
 * remembers the video and goes through show_inner_ad(1), whose onShowInnerAd hook opens
 * DetailVideoActivity with it. The ad button goes through show_inner_ad(-1), which shows an
 * interstitial and starts no action here.
 */
package com.obvotro.dubsmashh.activities;

import android.content.Intent;
import android.os.Bundle;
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
import com.obvotro.dubsmashh.adapters.VideosAdapter;
import com.obvotro.dubsmashh.entities.Category;
import com.obvotro.dubsmashh.entities.Content;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class AllVideosActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = AllVideosActivity.class.getSimpleName();
    public static boolean flag_banner = true;
    private static String ad_type = "";
    @BindView(R.id.lAd_videos)
    LinearLayout lAd;
    @BindView(R.id.lBack_videos)
    LinearLayout lBack;
    @BindView(R.id.lRetry_all_videos)
    LinearLayout lRetry;
    @BindView(R.id.Videos_recycler)
    RecyclerView Videos_recycler;
    @BindView(R.id.avd_progress)
    AVLoadingIndicatorView avd_progress;
    @BindView(R.id.title_toolbar_videos)
    TextView txtTitle;
    private int _id;
    private Category category;
    private int limit = 20, offset = 0;
    private boolean loading = true;
    private int visibleItemCount, totalItemCount, pastVisiblesItems;

    private LinearLayoutManager layoutManager;
    private VideosAdapter adapter;
    private ArrayList<Content> videos = new ArrayList<>();
    private Content video = new Content();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_video);

        initialViews();
    }

    private void initialViews() {
        ButterKnife.bind(this);

        ad_type = getResources().getString(R.string.ad_type);

        // The intent must carry a Category under "category"; without it, category is null and the
        // next line throws.
        category = (Category) getIntent().getSerializableExtra("category");
        _id = category.getId();

        txtTitle.setText(category.getName());

        lBack.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lRetry.setOnClickListener(this);

        initial_recycler();

        // Paging starts only on downward scrolls and only while loading is true. loading is
        // cleared before the query, and load_more_videos sets it again only when that page comes
        // back full.
        Videos_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Example: with 20 items, the first visible at position 12 and 8 on
                        // screen, 8 + 12 >= 20, so the end has been reached.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;

                            load_more_videos();
                            Log.e(TAG, "Last Item Wow !" + offset + limit + " " + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                        }
                    }
                }
            }
        });
    }

    private void initial_recycler() {
        limit = 20;
        offset = 0;

        // db is the static manager created in BaseActivity.onCreate, which has already run because
        // super.onCreate is called first. Each query has its own open and close.
        db.open_database();
        videos = db.get_content_by_id(_id, limit, offset);
        db.close_database();

        // With no rows, no layout manager or adapter is set and the progress indicator keeps
        // showing.
        if (videos != null && videos.size() > 0) {

            loading = videos.size() >= limit;

            avd_progress.hide();

            layoutManager = new LinearLayoutManager(this);
            Videos_recycler.setLayoutManager(layoutManager);

            // The tapped item is stored in the video field because onShowInnerAd receives only the
            // key.
            adapter = new VideosAdapter(videos, this, _video -> {

                video = _video;

                show_inner_ad(1);
            });

            Videos_recycler.setAdapter(adapter);
        }
    }

    private void load_more_videos() {
        // The offset advances by one page before the query, so successive calls read from row 20,
        // then row 40, and so on.
        offset += limit;
        db.open_database();
        ArrayList<Content> _contents = db.get_content_by_id(_id, limit, offset);
        db.close_database();

        for (Content content : _contents) {
            videos.add(content);
            // Each appended item is announced at its own new position, so the list inserts it
            // without rebinding the existing rows.
            adapter.notifyItemInserted(videos.size() - 1);
        }
        loading = _contents.size() >= limit;
    }

    @Override
    public void onShowInnerAd(int key) {
        super.onShowInnerAd(key);

        // Only key 1, sent by a video tap, leads to an action; the ad button's key -1 matches no
        // case.
        switch (key) {
            case 1:
                start_details_activity(video);
                break;
        }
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
            case R.id.lBack_videos:
                onBackPressed();
                break;
            case R.id.lAd_videos:

                show_inner_ad(-1);

                break;

        }
    }
}

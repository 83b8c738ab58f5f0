/*
 * Reads the Content serialized under the "video" extra, shows its name in the title view, and
 * starts playing its url in the VideoView as soon as the screen is created.
 */
package com.obvotro.dubsmashh.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.obvotro.dubsmashh.R;
import com.obvotro.dubsmashh.entities.Content;

/**
 * Shows the name of the Content passed as "video" and plays its url.
 */
public class DetailVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_video);

        // A missing "video" extra leaves this null, and the next line then throws.
        Content video = (Content) getIntent().getSerializableExtra("video");
        ((TextView) findViewById(R.id.txt_title_detail)).setText(video.getName());

        VideoView videoView = findViewById(R.id.video_detail);
        videoView.setVideoURI(Uri.parse(video.getUrl()));
        videoView.start();
    }
}

/*
 * Binds the views that AllVideosActivity marks with BindView by finding each one by id under a
 * root view and casting it to the field's type, and clears them again on unbind.
 * ButterKnife.bind(this) in the activity creates this binding.
 */
package com.obvotro.dubsmashh.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotro.dubsmashh.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AllVideosActivity_ViewBinding implements Unbinder {
    private AllVideosActivity target;

    public AllVideosActivity_ViewBinding(AllVideosActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AllVideosActivity_ViewBinding(AllVideosActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, instead of leaving the field null.
        target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_videos, "field 'lBack'", LinearLayout.class);
        target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_videos, "field 'lAd'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title_toolbar_videos, "field 'txtTitle'", TextView.class);
        target.avd_progress = Utils.findRequiredViewAsType(source, R.id.avd_progress, "field 'avd_progress'", AVLoadingIndicatorView.class);
        target.Videos_recycler = Utils.findRequiredViewAsType(source, R.id.Videos_recycler, "field 'Videos_recycler'", RecyclerView.class);
        target.lRetry = Utils.findRequiredViewAsType(source, R.id.lRetry_all_videos, "field 'lRetry'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllVideosActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lBack = null;
        target.lAd = null;
        target.txtTitle = null;
        target.avd_progress = null;
        target.Videos_recycler = null;
        target.lRetry = null;
    }
}

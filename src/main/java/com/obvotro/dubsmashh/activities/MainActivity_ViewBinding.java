/*
 * Fills four of MainActivity's view fields by looking each id up under a root view, which is the
 * window's decor view by default, and sets them back to null on unbind. A lookup that finds no
 * view, or a view of another type, fails while the binding is built. Unbind can run only once,
 * because a second call finds the target gone and throws.
 */
package com.obvotro.dubsmashh.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotro.dubsmashh.R;

/**
 * Binds MainActivity's annotated view fields from a root view; every lookup is required.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * This searches the whole window, so it only finds the views once the activity's content view
     * has been set.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recycler, "field 'recyclerView'", RecyclerView.class);
        target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_main, "field 'lAd'", LinearLayout.class);
        target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_main, "field 'lPrivacy'", LinearLayout.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title_main, "field 'txt_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.lAd = null;
        target.lPrivacy = null;
        target.txt_title = null;
    }
}

/*
 * A text view that sets the regular font from the app's assets in each of its three constructors.
 * XML inflation and code creation therefore both get the same typeface.
 */
package com.obvotro.dubsmashh.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RegularTextView extends AppCompatTextView {
    public RegularTextView(Context context) {
        super(context);
        initial(context);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }
    /**
     * Loads the font file from assets again for each view that is created; nothing caches the
     * Typeface.
     */
    private void initial(Context context){
        setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/font_reg.ttf"));
    }
}

/*
 * A text view that sets the bold font from the app's assets in each of its three constructors. XML
 * inflation and code creation therefore both get the same typeface.
 */
package com.obvotro.dubsmashh.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        super(context);
        initial(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }
    /**
     * Loads the font file from assets again for each view that is created; nothing caches the
     * Typeface.
     */
    private void initial(Context context){
        setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/font_bold.ttf"));
    }
}

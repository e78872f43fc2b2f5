/*
 * A text view that applies a font from assets, named by the font_file_name string resource, when
 * it is built with attributes, as happens when it is inflated from a layout. A failed font load
 * leaves the default typeface in place.
 */
package com.quick.news.telugunews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

public class MyFontTextView extends AppCompatTextView {
    private static final String TAG = "TextView";
    private Typeface typeface;

    public MyFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context);
    }

    public MyFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    /**
     * This constructor skips setCustomFont, so a view built in code this way keeps the default
     * typeface.
     */
    public MyFontTextView(Context context) {
        super(context);
    }

    /**
     * Loads the font at most once per instance. On failure it logs the error, leaves the typeface
     * unchanged and returns false, a value the constructors ignore.
     */
    private boolean setCustomFont(Context ctx) {
        try {
            if(typeface==null)
            {
                typeface = Typeface.createFromAsset(ctx.getAssets(), this.getResources().getString(R.string.font_file_name));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Could not get typeface: " + e.getMessage());
            return false;
        }

        setTypeface(typeface);
        return true;
    }
}

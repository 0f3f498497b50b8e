package com.valtavo.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The rating bar of the rate-us dialog's layout. */
public class CustomRatingBar extends RatingBar {

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

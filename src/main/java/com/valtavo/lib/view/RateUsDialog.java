/*
 * A titleless, full-width dialog on a transparent background that holds a custom rating bar and a
 * close text. Rating changes go to RatingChangeListener. Clicks on the close text go through
 * DelegatingClickListener, and onClick dismisses the dialog when given that view.
 */
package com.valtavo.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsSeekBar;
import android.widget.TextView;

import com.valtavo.lib.R;
import com.valtavo.lib.dialog.DelegatingClickListener;

import java.lang.reflect.Field;

public class RateUsDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until onCreate runs, then holds the layout's rating bar.
     */
    public CustomRatingBar ratingBar;
    public static final int DEFAULT_VALUE = 0;

    protected RateUsDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_us);
        // Sizing failures are only logged, and the dialog keeps the window's default layout.
        try {
            Window window = this.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        // Assigned before the reflection and listener steps below, both of which act on this bar.
        ratingBar = findViewById(R.id.rating_bar);
        TextView tvClose = findViewById(R.id.tvClose);
        tvClose.setOnClickListener(new DelegatingClickListener(this, 4));
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // On API 24 the rating bar's touch offset is set through reflection
            try {
                // If the field is absent or inaccessible, the exception is logged and the bar
                // keeps its default touch offset.
                Field field = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                field.setAccessible(true);
                field.set(ratingBar, 0.6f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tvClose) {
            dismiss();
        }
    }

}

package com.valtavo.lib.view;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

/**
 * A rating that the user gives dismisses the dialog; 4 stars or more first opens the app's store
 * page.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final RateUsDialog dialog;

    public RatingChangeListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (!fromUser || rating == RateUsDialog.DEFAULT_VALUE) {
            return;
        }
        if (rating >= 4) {
            dialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + dialog.getContext().getPackageName())));
        }
        dialog.dismiss();
    }
}

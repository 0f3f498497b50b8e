/*
 * Tests RateUsDialog under Robolectric: the close label dismisses, user ratings dismiss and open
 * the store only at four stars or more, and rating changes not made by the user are ignored.
 */
package com.valtavo.lib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valtavo.lib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {

    private Activity activity;
    private RateUsDialog dialog;

    @Before
    public void show() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new RateUsDialog(activity) {
        };
        dialog.show();
    }

    /**
     * Calls the rating bar's installed listener directly, since only this path can mark a change
     * as coming from the user.
     */
    private void rate(float stars, boolean fromUser) {
        dialog.ratingBar.getOnRatingBarChangeListener().onRatingChanged(dialog.ratingBar, stars, fromUser);
    }

    @Test
    public void closeLabelDismisses() {
        dialog.findViewById(R.id.tvClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fiveStarsOpenTheStorePageAndDismiss() {
        rate(5, true);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI is built from the context's package name, which under this test is the
        // app's package.
        assertEquals("market://details?id=vpn.japan", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowRatingDismissesWithoutTheStore() {
        rate(2, true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void changeNotFromTheUserKeepsShowing() {
        // setRating reports fromUser as false, so the listener returns before dismissing or
        // starting anything.
        dialog.ratingBar.setRating(5);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }
}

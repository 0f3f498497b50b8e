/*
 * Shows a ServerListDialog subclass on a Robolectric activity and checks its rows under each
 * filter button and the search field, and that App's periodic refresh reaches the open dialog only
 * until it is dismissed.
 */
package com.valtavo.lib.view;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtavo.lib.App;
import com.valtavo.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerListDialogTest {

    /**
     * Counts refreshes and feeds the adapter three fixed hosts with pings 80, 20 and 50.
     */
    static class Servers extends ServerListDialog {
        int refreshes;

        Servers(Context context) {
            super(context);
        }

        @Override
        public void refresh() {
            refreshes++;
            adapter.setHosts(Arrays.asList(new App.VpnHost("Tokyo", false, 80),
                    new App.VpnHost("Osaka Pro", true, 20), new App.VpnHost("Nagoya", false, 50)));
        }
    }

    private static Servers show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Servers dialog = new Servers(activity);
        dialog.show();
        // Runs 300 ms of main-looper work so the first refresh has filled the list.
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        return dialog;
    }

    private static List<String> rows(ServerListDialog dialog) {
        // Lets pending layout run so the RecyclerView's children match the adapter; each row is a
        // plain TextView.
        ShadowLooper.idleMainLooper();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < dialog.serverList.getChildCount(); i++) {
            names.add(((TextView) dialog.serverList.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsFiltersAndSearchesTheServers() {
        Servers dialog = show();
        assertEquals(Arrays.asList("Tokyo", "Osaka Pro", "Nagoya"), rows(dialog));
        assertEquals(View.GONE, dialog.findViewById(R.id.failure_alert_btn).getVisibility());

        dialog.findViewById(R.id.free_btn).performClick();
        assertEquals(Arrays.asList("Tokyo", "Nagoya"), rows(dialog));

        dialog.findViewById(R.id.fastest_btn).performClick();
        // FAST keeps pro hosts too and sorts by ping: 20, 50, 80.
        assertEquals(Arrays.asList("Osaka Pro", "Nagoya", "Tokyo"), rows(dialog));

        dialog.searchField.setText("OSA");
        // The query is not applied at once; after 400 ms "OSA", lowercased to "osa", leaves only
        // "osaka pro".
        assertEquals(3, rows(dialog).size());
        ShadowLooper.idleMainLooper(400, MILLISECONDS);
        assertEquals(Arrays.asList("Osaka Pro"), rows(dialog));
    }

    @Test
    public void appRefreshesOpenListsUntilDetached() {
        Servers dialog = show();
        assertEquals(1, dialog.refreshes);
        // Three idle hours bring exactly one more refresh; after dismissal the count holds, so the
        // dialog is no longer refreshed.
        ShadowLooper.idleMainLooper(3, HOURS);
        assertEquals(2, dialog.refreshes);

        dialog.dismiss();
        ShadowLooper.idleMainLooper(3, HOURS);
        assertEquals(2, dialog.refreshes);
    }
}

/*
 * Unit tests of ServerListAdapter run under Robolectric so views can be inflated and clicked; they
 * check where a row click is routed, how the filter and query combine, and DateUtils.isExpired.
 */
package com.valtavo.lib.feature.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.valtavo.lib.App;
import com.valtavo.lib.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerListAdapterTest {

    private final App.VpnHost free = new App.VpnHost("Tokyo", false, 80);
    private final App.VpnHost pro = new App.VpnHost("Osaka Pro", true, 20);
    /**
     * Records each routed click in order, shared across every adapter a test builds.
     */
    private final List<String> routed = new ArrayList<>();
    private final ServerListItemRouter router = new ServerListItemRouter() {
        @Override
        public void proceed(App.VpnHost item) {
            routed.add("proceed " + item.name);
        }

        @Override
        public void upgrade(App.VpnHost item) {
            routed.add("upgrade " + item.name);
        }
    };

    /**
     * Inflates a row with a throwaway parent, binds the given position so its click listener is
     * set, then clicks it.
     */
    private void click(ServerListAdapter adapter, int position) {
        ServerListAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void clickUpgradesOnlyProServersWhileExpired() {
        // Expired: the free Tokyo row proceeds and the pro Osaka row goes to upgrade; without
        // expiry the same pro row proceeds.
        ServerListAdapter expired = new ServerListAdapter(router, true, false, null, true);
        expired.setHosts(Arrays.asList(free, pro));
        click(expired, 0);
        click(expired, 1);
        ServerListAdapter paid = new ServerListAdapter(router, false, false, null, true);
        paid.setHosts(Arrays.asList(free, pro));
        click(paid, 1);
        assertEquals(Arrays.asList("proceed Tokyo", "upgrade Osaka Pro", "proceed Osaka Pro"), routed);
    }

    @Test
    public void nullQueryKeepsTheLastAndEmptyMatchesAll() {
        ServerListAdapter adapter = new ServerListAdapter(router, false, false, null, true);
        adapter.setHosts(Arrays.asList(free, pro));
        // "tok" matches only "tokyo"; the PRO pass with a null query still applies "tok", so
        // neither host survives, and the empty query matches every name.
        adapter.filter("tok", false);
        assertEquals(1, adapter.getItemCount());
        adapter.currentFilter = Filter.PRO;
        adapter.filter(null, false);
        assertEquals(0, adapter.getItemCount());
        adapter.currentFilter = Filter.ALL;
        adapter.filter("", false);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void isExpiredOnlyPastTheGivenTime() {
        // Time 0 is always in the past; a minute ahead is not.
        assertTrue(DateUtils.isExpired(0L));
        assertFalse(DateUtils.isExpired(System.currentTimeMillis() + 60000L));
    }
}

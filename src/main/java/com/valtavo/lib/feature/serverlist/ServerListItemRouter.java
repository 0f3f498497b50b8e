package com.valtavo.lib.feature.serverlist;

import com.valtavo.lib.App;

/** Where a click on a server row goes. */
public interface ServerListItemRouter {
    void proceed(App.VpnHost item);

    void upgrade(App.VpnHost item);
}

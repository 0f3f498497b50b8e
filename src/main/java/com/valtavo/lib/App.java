package com.valtavo.lib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.valtavo.lib.view.ServerListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The application that an app extends: it holds the app's settings and refreshes the open server
 * lists on the main looper, first after startDelayMillis, then every refreshIntervalMillis.
 */
public abstract class App extends Application {

    public static App instance;
    /** When true, the server list dialogs hide their search field. */
    protected static boolean searchHidden;
    private static final List<ServerListDialog> hostLists = new ArrayList<>();

    public String countryCode;
    public String appVersion;
    public boolean appConfigured;
    public long startDelayMillis;
    public long refreshIntervalMillis;

    public abstract void configure();

    public abstract String findCurrentProcessName(App app);

    @Override
    public void onCreate() {
        super.onCreate();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (ServerListDialog list : new ArrayList<>(hostLists)) {
                    list.refresh();
                }
                handler.postDelayed(this, refreshIntervalMillis);
            }
        }, startDelayMillis);
    }

    public static boolean isSearchHidden() {
        return searchHidden;
    }

    public static void addHostListRefreshedListener(ServerListDialog list) {
        hostLists.add(list);
    }

    public static void removeHostListRefreshedListener(ServerListDialog list) {
        hostLists.remove(list);
    }

    /** One VPN server. */
    public static class VpnHost {
        public final String name;
        public final boolean pro;
        public final int ping;

        public VpnHost(String name, boolean pro, int ping) {
            this.name = name;
            this.pro = pro;
            this.ping = ping;
        }
    }
}

/*
 * Abstract AlertDialog that shows a server list which can be filtered by category and searched by
 * text. onCreate builds the layout, hides the pro filter button, attaches FilterSelectListener,
 * installs a ServerListAdapter with a do-nothing item router, and sets up a debounced search box.
 * Subclasses supply refresh, which is first posted 300 ms after creation. From onStart the dialog
 * is registered with App as a host-list listener, and it is removed in onDetachedFromWindow.
 */
package com.valtavo.lib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.lib.App;
import com.valtavo.lib.R;
import com.valtavo.lib.feature.serverlist.Filter;
import com.valtavo.lib.feature.serverlist.ServerListAdapter;
import com.valtavo.lib.feature.serverlist.ServerListItemRouter;
import com.valtavo.lib.util.DateUtils;

public abstract class ServerListDialog extends AlertDialog {

    public static final int UNSET_VALUE = 0;
    public RecyclerView serverList;
    public AppCompatEditText searchField;
    public ServerListAdapter adapter;
    public Handler handler;

    protected ServerListDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_vpn_list);

        serverList = findViewById(R.id.serverList);
        searchField = findViewById(R.id.searchField);
        // With this button gone, the user cannot pick Filter.PRO from the group.
        RadioButton proServer = findViewById(R.id.failure_alert_btn);
        proServer.setVisibility(View.GONE);

        RadioGroup group_filter_server = findViewById(R.id.group_filter_server);
        group_filter_server.setOnCheckedChangeListener(new FilterSelectListener(this));

        // Both callbacks are empty, so choosing an item in this dialog triggers nothing here.
        ServerListItemRouter router = new ServerListItemRouter() {
            @Override
            public void proceed(App.VpnHost item) {
            }

            @Override
            public void upgrade(App.VpnHost item) {
            }
        };

        adapter = new ServerListAdapter(router,
                DateUtils.isExpired(0L),
                false, null, true);

        // The delayed post cannot run until onCreate has returned on the main thread, so the
        // adapter is set by then.
        new Handler(Looper.getMainLooper()).postDelayed(this::refresh, 300);
        adapter.personalizedServer = false;
        serverList.setAdapter(adapter);
        serverList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The search box is hidden when App asks for it. The inner null check avoids a crash when
        // the layout lacks the field.
        if (App.isSearchHidden() || searchField == null) {
            if (searchField != null) {
                searchField.setVisibility(View.GONE);
            }
        } else {
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Sets the debounce delay: 300 ms when the box is cleared, 400 ms while it
                    // holds text.
                    int i = 300;
                    if (s.length() > 0) {
                        i = 400;
                    }
                    synchronized (adapter) {
                        // handler is only assigned later in onCreate, so edits made before that
                        // point schedule nothing.
                        if (adapter != null && handler != null) {
                            // Each edit cancels the pending search and reposts it. Typing "ab"
                            // quickly therefore runs one filter, 400 ms after the "b".
                            handler.removeCallbacks(r);
                            handler.postDelayed(r, i);
                        }
                    }
                }

                // Delayed search so that fast typing leads to a single filter pass
                private final Runnable r = () -> {
                    if (adapter != null) {
                        try {
                            // Reads the field when the search runs, so it uses the latest text.
                            // Any failure is swallowed.
                            adapter.filter(String.valueOf(searchField.getText()), false);
                        } catch (Exception ignore) {
                        }
                    }
                };
            });
        }

        // Bound to the looper of the thread running onCreate, and used only for the search
        // debounce.
        handler = new Handler();
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the search field interact with the soft
            // keyboard.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }


    /**
     * Called on the main thread 300 ms after onCreate.
     */
    public abstract void refresh();

    @Override
    public final void onStart() {
        super.onStart();
        // Undone in onDetachedFromWindow.
        App.addHostListRefreshedListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        App.removeHostListRefreshedListener(this);
    }

    /**
     * Requires onCreate to have run so that adapter is set. A null filter throws in the switch.
     */
    public final void applyFilter(Filter filter) {
        switch (filter) {
            case FAST: {
                adapter.currentFilter = Filter.FAST;
                break;
            }
            case FREE: {
                adapter.currentFilter = Filter.FREE;
                break;
            }
            case ALL: {
                adapter.currentFilter = Filter.ALL;
                break;
            }
            case PRO: {
                adapter.currentFilter = Filter.PRO;
                break;
            }
        }
        // Reruns the adapter's filtering with a null query so that the new currentFilter takes
        // effect.
        adapter.filter(null, false);
    }
}

package com.valtavo.lib.feature.serverlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.lib.App;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** The rows of a server list: the handed-over servers, by the current Filter and search query. */
public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.Holder> {

    public boolean personalizedServer;
    public Filter currentFilter = Filter.ALL;

    private final ServerListItemRouter router;
    private final boolean subscriptionExpired;
    private final List<App.VpnHost> hosts = new ArrayList<>();
    private final List<App.VpnHost> shown = new ArrayList<>();
    private String query = "";

    /** The last three values are taken as the dialog passes them and have no use here. */
    public ServerListAdapter(ServerListItemRouter router, boolean subscriptionExpired,
                             boolean unusedFlag, Object unusedValue, boolean unusedOption) {
        this.router = router;
        this.subscriptionExpired = subscriptionExpired;
    }

    /** Takes the servers to list and shows them by the current filter and query. */
    public void setHosts(List<App.VpnHost> servers) {
        hosts.clear();
        hosts.addAll(servers);
        filter(null, false);
    }

    /** Rebuilds the shown rows; a null query keeps the last one. */
    public void filter(String query, boolean unusedFlag) {
        if (query != null) {
            this.query = query.toLowerCase(Locale.ROOT);
        }
        shown.clear();
        for (App.VpnHost host : hosts) {
            boolean kept = currentFilter == Filter.FREE ? !host.pro
                    : currentFilter != Filter.PRO || host.pro;
            if (kept && host.name.toLowerCase(Locale.ROOT).contains(this.query)) {
                shown.add(host);
            }
        }
        if (currentFilter == Filter.FAST) {
            shown.sort(Comparator.comparingInt(host -> host.ping));
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        App.VpnHost host = shown.get(position);
        holder.name.setText(host.name);
        holder.itemView.setOnClickListener(v -> {
            if (host.pro && subscriptionExpired) {
                router.upgrade(host);
            } else {
                router.proceed(host);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}

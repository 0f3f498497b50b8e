package com.valtavo.lib.dialog;

import android.view.View;

/** Hands each click to the listener it was made with. */
public final class DelegatingClickListener implements View.OnClickListener {

    public final View.OnClickListener listener;

    /** The int is taken as the callers give it; it selects nothing here. */
    public DelegatingClickListener(View.OnClickListener listener, int unusedCode) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}

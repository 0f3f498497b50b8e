/*
 * Maps checks in the server-list dialog's filter RadioGroup onto ServerListDialog.applyFilter, one
 * Filter value per known button id.
 */
package com.valtavo.lib.view;

import android.widget.RadioGroup;

import com.valtavo.lib.R;
import com.valtavo.lib.feature.serverlist.Filter;

public final class FilterSelectListener implements RadioGroup.OnCheckedChangeListener {
    
    public final ServerListDialog dialog;

    public FilterSelectListener(ServerListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The ids differ, so at most one branch fires; any other id, such as -1 after clearCheck,
        // changes nothing.
        if(checkedId == R.id.all_btn) {
            dialog.applyFilter(Filter.ALL);
        }

        if(checkedId == R.id.failure_alert_btn) {
            dialog.applyFilter(Filter.PRO);
        }

        if(checkedId == R.id.free_btn) {
            dialog.applyFilter(Filter.FREE);
        }

        if(checkedId == R.id.fastest_btn) {
            dialog.applyFilter(Filter.FAST);
        }
    }
}

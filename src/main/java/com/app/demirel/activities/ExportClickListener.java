/*
 * On a dialog button press, exports the list activity's unfollowers through its data repository,
 * passing their count and a callback that points back to this listener.
 */
package com.app.demirel.activities;

import android.content.DialogInterface;

public class ExportClickListener implements DialogInterface.OnClickListener {
    public final ListActivity listActivity;

    public ExportClickListener(ListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        listActivity.dataRepository.exportUsers(listActivity.model.unfollowers,
                listActivity.model.unfollowers.size(), new ExportCallback(this));
    }
}

/*
 * Holds the dialog listener that started an export and is passed as the export call's empty
 * callback.
 */
package com.app.demirel.activities;

import app.follow.tasks.EmptyCallback;

public class ExportCallback implements EmptyCallback {
    public final ExportClickListener clickListener;

    public ExportCallback(ExportClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

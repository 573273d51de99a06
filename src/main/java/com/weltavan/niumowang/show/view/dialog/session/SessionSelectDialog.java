/*
 * Shows and hides a session list and its cover layer together, switching both between VISIBLE and
 * GONE. isShowing checks only the list's visibility, and either view may be null and is then
 * skipped.
 */
package com.weltavan.niumowang.show.view.dialog.session;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The session list of a screen shown as a drop-down over a cover layer; tapping the cover closes
 * it.
 */
public class SessionSelectDialog {
    private final Activity activity;
    private final RecyclerView sessionList;
    private final View coverLayer;

    public SessionSelectDialog(Activity activity, RecyclerView sessionList, View coverLayer) {
        this.activity = activity;
        this.sessionList = sessionList;
        this.coverLayer = coverLayer;
        if (coverLayer != null) {
            coverLayer.setOnClickListener(v -> dismiss());
        }
        // Starts hidden, so the list and cover appear only after show().
        dismiss();
    }

    public boolean isShowing() {
        return sessionList != null && sessionList.getVisibility() == View.VISIBLE;
    }

    public void show() {
        // Nothing is shown over a finishing activity; dismiss has no such check, so it can still
        // hide the views.
        if (activity == null || activity.isFinishing()) return;
        if (coverLayer != null) coverLayer.setVisibility(View.VISIBLE);
        if (sessionList != null) sessionList.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (coverLayer != null) coverLayer.setVisibility(View.GONE);
        if (sessionList != null) sessionList.setVisibility(View.GONE);
    }
}

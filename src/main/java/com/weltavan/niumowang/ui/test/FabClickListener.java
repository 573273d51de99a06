package com.weltavan.niumowang.ui.test;

import android.view.View;

import com.weltavan.niumowang.adapter.FileListAdapter;

import java.io.File;

/**
 * The button goes up to the parent of the listed directory; at the file system root it does
 * nothing.
 */
class FabClickListener implements View.OnClickListener {

    private final TestActivity activity;

    FabClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.adapter == null || activity.adapter.getPath() == null) return;
        File parent = new File(activity.adapter.getPath()).getParentFile();
        if (parent != null) {
            activity.adapter = new FileListAdapter(activity, parent.getPath());
            activity.listView.setAdapter(activity.adapter);
        }
    }
}

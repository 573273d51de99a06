/*
 * Browses files for TestActivity. A tapped directory becomes the listed one through a new adapter,
 * and a tapped file opens in LogDetailActivity with its path in the "path" extra.
 */
package com.weltavan.niumowang.ui.test;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weltavan.niumowang.adapter.FileListAdapter;

import java.io.File;

/**
 * A tapped directory replaces the list with its own files; a tapped file opens in LogDetailActivity.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    private final TestActivity activity;

    ListItemClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The items are Files, because FileListAdapter supplies them.
        File file = (File) parent.getItemAtPosition(position);
        if (file.isDirectory()) {
            // A new FileListAdapter is built for each directory, and FabClickListener goes back up
            // using the adapter's path.
            activity.adapter = new FileListAdapter(activity, file.getPath());
            activity.listView.setAdapter(activity.adapter);
        } else {
            Intent intent = new Intent(activity, LogDetailActivity.class);
            intent.putExtra("path", file.getPath());
            activity.startActivity(intent);
        }
    }
}

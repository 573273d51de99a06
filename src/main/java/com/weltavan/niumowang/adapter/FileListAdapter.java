/*
 * Lists one directory once, at construction, into a sorted array that backs the rows; later
 * changes on disk do not show, and getPath returns the path as given.
 */
package com.weltavan.niumowang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

/**
 * The files of one directory, sorted by name; directories end with "/". An unreadable or missing
 * directory lists nothing.
 */
public class FileListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final String path;
    private final File[] files;

    public FileListAdapter(Context context, String path) {
        this.inflater = LayoutInflater.from(context);
        this.path = path;
        // listFiles returns null when the path is not a directory or cannot be read; the empty
        // array keeps the other methods free of null checks.
        File[] listed = path == null ? null : new File(path).listFiles();
        this.files = listed == null ? new File[0] : listed;
        // File ordering compares pathnames, case-sensitively on Android, so "B.txt" sorts before
        // "a.txt".
        Arrays.sort(this.files);
    }

    public String getPath() {
        return path;
    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public File getItem(int position) {
        return files[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        File file = files[position];
        ((TextView) convertView.findViewById(android.R.id.text1))
                .setText(file.isDirectory() ? file.getName() + "/" : file.getName());
        return convertView;
    }
}

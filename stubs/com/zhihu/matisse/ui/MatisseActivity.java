// Stand-in for Matisse's MatisseActivity (com.zhihu.matisse.ui): a grid of the device's pictures or videos of the
// chosen types (MediaStore); a tap selects or unselects an item (the filters and maxSelectable apply), and the
// button returns the picked Uris and paths (Matisse.obtainResult / obtainPathResult). Back cancels.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    /**
     * Matisse takes its column count from the spec (spanCount, or gridExpectedSize); this stub
     * always uses three.
     */
    private static final int COLUMNS = 3;
    private final List<Item> items = new ArrayList<>();
    private final ArrayList<Item> selected = new ArrayList<>();
    private SelectionSpec spec;
    private BaseAdapter adapter;
    private Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        final int cell = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        adapter = new BaseAdapter() {
            @Override public int getCount() { return items.size(); }
            @Override public Item getItem(int position) { return items.get(position); }
            @Override public long getItemId(int position) { return position; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(MatisseActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Item item = items.get(position);
                // Matisse marks a pick with a check box, numbered when countable; here it is only
                // dimmed to half alpha, and spec.countable is never read.
                view.setAlpha(selected.contains(item) ? 0.5f : 1f);
                if (spec.imageEngine != null) {
                    spec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (cell * spec.thumbnailScale), view, item.uri);
                }
                return view;
            }
        };
        grid.setAdapter(adapter);
        // In Matisse a tap on a thumbnail opens a preview and the check box selects; here a tap
        // toggles the selection at once.
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(items.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        applyButton = new Button(this);
        applyButton.setText("确定");
        applyButton.setEnabled(false);
        applyButton.setOnClickListener(v -> apply());
        root.addView(applyButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Matisse loads media off the main thread through a loader and groups it into albums; this
        // stub queries MediaStore on the main thread into one list.
        loadItems();
    }

    private void loadItems() {
        List<String> types = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        if (spec.mimeTypeSet != null) {
            for (MimeType type : spec.mimeTypeSet) {
                selection.append(selection.length() == 0 ? "" : ",").append('?');
                types.add(type.getMimeTypeName());
            }
        }
        Uri files = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};
        String where = types.isEmpty() ? null : MediaStore.MediaColumns.MIME_TYPE + " IN (" + selection + ")";
        try (Cursor cursor = getContentResolver().query(files, projection, where, types.toArray(new String[0]),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new Item(ContentUris.withAppendedId(files, cursor.getLong(0)), cursor.getString(1), cursor.getLong(2)));
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取相册", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(Item item) {
        if (selected.remove(item)) {
            refresh();
            return;
        }
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.needFiltering(item) ? filter.filter(this, item) : null;
            if (cause != null) {
                Toast.makeText(this, cause.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (selected.size() >= spec.maxSelectable) {
            Toast.makeText(this, "最多只能选择 " + spec.maxSelectable + " 项", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(item);
        refresh();
    }

    private void refresh() {
        applyButton.setEnabled(!selected.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void apply() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : selected) {
            uris.add(item.uri);
            paths.add(PathUtils.getPath(this, item.uri));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}

package com.weltavan.niumowang.ui.test;

import android.os.Bundle;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.ui.NMWSwipeBackActivity;
import com.jaltebex.android.utility.TextFileLoader;

import java.io.File;

/**
 * Shows one log file's text and can share it. Its path comes from the "path" intent extra.
 */
public class LogDetailActivity extends NMWSwipeBackActivity {

    String filePath;

    TextView pathView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_detail);
        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_log_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here. Every other item goes to the superclass.
        if (item.getItemId() == R.id.v7_share){
            shareLog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The file is sent as a plain-text stream through the system chooser. It goes as a content URI
     * of the app's file provider, since Android 7 forbids handing file URIs to other apps. A null
     * path makes new File throw, and that failure is printed like any other.
     */
    public void shareLog(){
        try {
            ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setStream(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath)))
                    .startChooser();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void prepare() {
        // The full path also becomes the screen title.
        filePath = getIntent().getStringExtra("path");
        setTitle(filePath);
    }

    @Override
    public void initViews() {
        pathView = (TextView)findViewById(R.id.tv_path);
    }

    @Override
    public void setupData() {
        pathView.setText(TextFileLoader.readFile(filePath));
    }
}

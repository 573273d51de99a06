/*
 * Displays one remote image in a Fresco SimpleDraweeView under a toolbar with a fixed title. The
 * URL arrives as the "url" intent extra in prepare, initViews looks up the view, and setupData
 * joins the two, so both must run before setupData.
 */
package com.weltavan.niumowang.ui.app;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.ui.NMWActivity;

public class BrowseImageActivity extends NMWActivity {
    String imageUrl;
    SimpleDraweeView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browse_image);
        initToolbar();

        setTitle("座位图");
    }

    @Override
    public void prepare() {
        imageUrl = getIntent().getStringExtra("url");
    }

    @Override
    public void initViews() {
        imageView = (SimpleDraweeView) findViewById(R.id.imageView);
    }

    @Override
    public void setupData() {
        imageView.setImageURI(Uri.parse(imageUrl));
    }
}

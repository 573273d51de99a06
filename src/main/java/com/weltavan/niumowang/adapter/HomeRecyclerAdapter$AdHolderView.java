package com.weltavan.niumowang.adapter;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;

/**
 * Holds the ad row, a full-width image 300 pixels high.
 */
public class HomeRecyclerAdapter$AdHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
    final HomeRecyclerAdapter adapter;

    public HomeRecyclerAdapter$AdHolderView(HomeRecyclerAdapter adapter, SimpleDraweeView view) {
        super(view);
        this.adapter = adapter;
        // The height is in pixels.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        view.setBackgroundColor(this.adapter.context.getResources().getColor(R.color.white));
        view.setImageURI(Uri.parse("http://a.hiphotos.baidu.com/image/pic/item/359b033b5bb5c9eae5cb539dd739b6003af3b390.jpg"));
    }

    @Override
    public void onClick(View view) {
    }
}

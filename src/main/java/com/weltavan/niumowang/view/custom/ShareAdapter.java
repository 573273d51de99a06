package com.weltavan.niumowang.view.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.niumowang.R;

/**
 * The share targets of ShareDialog's grid: WeChat friends, moments, QQ and QQ zone, each with its
 * icon above its name.
 */
class ShareAdapter extends BaseAdapter {

    /**
     * The three arrays are matched by position and must keep the same order and length; getCount
     * reads only SHARES, so an extra entry there would index past NAMES and ICONS.
     */
    private static final ShareEnum[] SHARES = {ShareEnum.WEIXIN, ShareEnum.WEIXIN_CYCLE, ShareEnum.QQ, ShareEnum.ZONE};
    private static final String[] NAMES = {"微信好友", "朋友圈", "QQ", "QQ空间"};
    private static final int[] ICONS = {R.drawable.share_weixin, R.drawable.share_weixin_cycle, R.drawable.share_qq, R.drawable.share_qq_zone};

    private final ShareDialog dialog;

    ShareAdapter(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return SHARES.length;
    }

    @Override
    public ShareEnum getItem(int position) {
        return SHARES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled view, using the dialog's inflater;
            // recycled rows are refilled below.
            convertView = dialog.inflater.inflate(R.layout.share_layout_item, parent, false);
        }
        TextView shareText = (TextView) convertView.findViewById(R.id.shareTxt);
        shareText.setText(NAMES[position]);
        // The icon is placed above the name, with no drawable on the other sides.
        shareText.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
        View flagView = convertView.findViewById(R.id.share_flag_tv);
        if (flagView != null) {
            // The flag view is hidden on every row, recycled ones included, if the layout has it.
            flagView.setVisibility(View.GONE);
        }
        return convertView;
    }
}

/*
 * Shows a full-width share sheet anchored to the bottom of the screen, listing share targets in a
 * grid. The adapter is built in onCreateView and reads showEn at that moment. showEn and the
 * listener must therefore be set before the dialog is shown, which showWithShareShowDetail does in
 * the right order. Tapping a target passes its ShareEnum to OnShareListener and then dismisses.
 * The cancel button or a tap on the root view only dismisses. Each click is also reported to the
 * Tracker analytics hook.
 */
package com.weltavan.niumowang.app.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.ShowEn;

import java.util.ArrayList;
import java.util.List;

import mf.common.res.R;

public class NMWShareDialog extends NMWDialogFragment {

    public static final String TAG = "NMWShareDialog";
    View rootView;
    GridView shareGV;
    ShareAdapter adapter;
    LayoutInflater inflater;
    OnShareListener onShareListener;
    ShowEn showEn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.CommonDialog_CommonTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog's window exists by now, so its size and position can be changed. The layout
        // is full width and content height, placed at the bottom. The inflater used by the adapter
        // is also assigned here.
        super.onActivityCreated(savedInstanceState);
        inflater = LayoutInflater.from(getContext());
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView = LayoutInflater.from(getContext()).inflate(com.weltavan.niumowang.app.R.layout.share_layout_dialog, container, false);
        rootView.setLayoutParams(params);
        shareGV = (GridView) rootView.findViewById(com.weltavan.niumowang.app.R.id.shareGV);
        adapter = new ShareAdapter();
        shareGV.setAdapter(adapter);
        shareGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tracker.onItemClick(parent, view, position, id);
                if (onShareListener != null) {
                    // The grid position indexes straight into the adapter's list. With a ShowEn
                    // set, position 4 is the poster entry.
                    onShareListener.onShare(adapter.getItem(position).shareEnum);
                }
                // Dismisses even when no listener is set.
                dismissAllowingStateLoss();
            }
        });
        rootView.findViewById(com.weltavan.niumowang.app.R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismissAllowingStateLoss();
            }
        });
        // Tapping any part of the root that the grid or cancel button doesn't consume also closes
        // the sheet.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismissAllowingStateLoss();
            }
        });
        return rootView;
    }

    /**
     * showEn must be stored before show, because ShareAdapter reads it only once, when the view is
     * created.
     */
    public void showWithShareShowDetail(FragmentManager fragmentManager, ShowEn showEn) {
        this.showEn = showEn;
        show(fragmentManager);
    }

    public void show(FragmentManager fragmentManager) {
        // This is shown only if the fragment is not yet added, the manager has not saved state
        // (where show would throw), and no fragment already uses the fixed "shareDialog" tag. At
        // most one share sheet is therefore active per manager.
        if (!isAdded() && !fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag("shareDialog") == null) {
            show(fragmentManager, "shareDialog");
        }
    }

    /**
     * An inner class, so it can read the outer fragment's showEn and inflater.
     */
    class ShareAdapter extends BaseAdapter {

        List<Share> shares;

        public ShareAdapter() {
            shares = new ArrayList<>();
            shares.add(Share.WEIXIN);
            shares.add(Share.WEIXINCYCLE);
            shares.add(Share.QQ);
            shares.add(Share.ZONE);
            // The list has four fixed entries. With showEn set it gains a fifth, SHOWPOSTER, at
            // index 4. Otherwise the count is 4.
            if (showEn != null) {
                shares.add(Share.SHOWPOSTER);
            }
        }

        @Override
        public int getCount() {
            return ArrayUtils.size(shares);
        }

        @Override
        public Share getItem(int position) {
            return shares.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, since the list is fixed once built.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HolderView holderView;
            // This is the usual holder pattern: views are looked up once per inflated row and then
            // reused from the tag.
            if (convertView == null) {
                // This relies on the inflater field set in onActivityCreated, not the onCreateView
                // parameter.
                convertView = inflater.inflate(com.weltavan.niumowang.app.R.layout.share_layout_item, parent, false);
                holderView = new HolderView();
                holderView.shareTv = (TextView) convertView.findViewById(com.weltavan.niumowang.app.R.id.shareTxt);
                holderView.shareFlagTv = (TextView) convertView.findViewById(com.weltavan.niumowang.app.R.id.share_flag_tv);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }

            Share share = shares.get(position);
            holderView.shareTv.setText(share.name);
            // The icon goes in the top drawable slot, above the label.
            holderView.shareTv.setCompoundDrawablesWithIntrinsicBounds(0, share.imageId, 0, 0);
            if (share == Share.SHOWPOSTER) {
                holderView.shareFlagTv.setVisibility(View.VISIBLE);
            } else {
                // A recycled row may have been the poster row, so the flag must be hidden
                // explicitly.
                holderView.shareFlagTv.setVisibility(View.GONE);
            }
            return convertView;
        }

        class HolderView {
            TextView shareTv;
            TextView shareFlagTv;
        }
    }



    /**
     * Each entry pairs a display label with the ShareEnum reported to the listener and the
     * drawable shown above the label.
     */
    enum Share {
        WEIXIN("微信好友", ShareEnum.WEIXIN, com.weltavan.niumowang.app.R.drawable.share_weixin),
        WEIXINCYCLE("朋友圈", ShareEnum.WEIXIN_CYCLE, com.weltavan.niumowang.app.R.drawable.share_weixin_cycle),
        QQ("QQ", ShareEnum.QQ, com.weltavan.niumowang.app.R.drawable.share_qq),
        ZONE("QQ空间", ShareEnum.ZONE, com.weltavan.niumowang.app.R.drawable.share_qq_zone),
        SHOWPOSTER("生成海报", ShareEnum.POSTER, com.weltavan.niumowang.app.R.drawable.share_show_poster);

        public String name;
        public int imageId;
        public ShareEnum shareEnum;

        Share(String name, ShareEnum shareEnum, int imageId) {
            this.imageId = imageId;
            this.name = name;
            this.shareEnum = shareEnum;
        }

        /**
         * Leaves shareEnum null. An item built this way would pass null to onShare when tapped.
         */
        Share(String name, int imageId) {
            this.name = name;
            this.imageId = imageId;
        }
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Receives the ShareEnum of the tapped grid entry. It is called before the dialog dismisses
     * itself.
     */
    public interface OnShareListener {
        void onShare(ShareEnum shareFlag);

    }
}

/*
 * Offers to send an order's ticket pickup link to a friend through one of two share targets, or to
 * cancel. show puts the order into the arguments and adds the fragment under a fixed tag. onCreate
 * reads that order back and creates the share helper, so show must run first. Each share button
 * builds a web-page message from the order and its item, hands it to the helper and then
 * dismisses. The message's thumbnail is loaded asynchronously and written into the message object
 * after the message has been returned.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.weltavan.android.libimage.LibImage;
import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.android.libthree.share.message.ShareWebpageMessage;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.helper.NMWShareHelper;
import com.weltavan.niumowang.app.helper.PosterImageHelper;
import com.weltavan.niumowang.app.util.MTLBitmapUtils;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FriendTicketGotDialog extends NMWDialogFragment {
    NMWShareHelper shareHelper;
    OrderEn order;
    public FriendTicketGotDialog() {
        // Required empty public constructor
    }

    private void shareToQq(){
        shareHelper.share(ShareEnum.QQ, getShareWebpageMessage());
    }

    private void shareToWeixin() {
        shareHelper.share(ShareEnum.WEIXIN, getShareWebpageMessage());
    }

    /**
     * Builds the message from the order's pickup URL and a fixed title. Item fields are added only
     * when the order has an item.
     */
    public ShareWebpageMessage getShareWebpageMessage(){
       final ShareWebpageMessage shareWebpageMessage = new ShareWebpageMessage();
        shareWebpageMessage.url = order.getFriendGotUrl();
        shareWebpageMessage.title = "我的演出票麻烦代领一下";
        OrderItemEn orderItem = order.getOrderItemEn();
        if (orderItem != null) {
            // Three lines: show name, show time, then quantity followed directly by the count
            // unit. For example, qty 2 gives "2" with the unit appended and no space between.
            shareWebpageMessage.description = orderItem.showName + "\n" + orderItem.getShowTime() + "\n" + orderItem.qty + orderItem.getCountUnit();
            shareWebpageMessage.imageUrl = orderItem.getShowPosterUrl();
            try {
                // The load runs asynchronously and the method returns without waiting. The
                // callback writes a thumbnail, sized 120 dp by 120 dp converted to pixels, into
                // the same message object whenever it runs.
                LibImage.getBitmap(PosterImageHelper.getPosterUri(orderItem.getShowPosterUrl()), getContext(), new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        shareWebpageMessage.bitmap = MTLBitmapUtils.extractThumbNail(bitmap, NMWUtils.dipToPx
                                (NMWAppHelper.getContext(), 120), NMWUtils.dipToPx
                                (NMWAppHelper.getContext(), 120), false);
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {

                    }
                });
            } catch (Exception e) {
                // Exceptions thrown while starting the load are logged, and the message is still
                // returned without a bitmap.
                LogUtils.e("Exception", e.getMessage());
            }
        }
        return shareWebpageMessage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Tapping outside the bottom-anchored, full-width window closes it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
        // Requires arguments holding an OrderEn under "order", as set by show.
        order = (OrderEn) (getArguments().getSerializable("order"));
        // Created once per fragment instance and shared by both share buttons.
        shareHelper = new NMWShareHelper(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.order_friend_ticket_got_dialog, container);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.friend_weixin_got_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Shares first, then closes the dialog.
                shareToWeixin();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.friend_qq_got_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                shareToQq();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    public void show(FragmentManager fragmentManager, OrderEn order) {
        //先判断是否被add过,不然会发生重复添加错误
        if (isAdded() && isVisible()) {
            LogUtils.d("FriendTicketGotDialog", "fragment is added");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        setArguments(bundle);

        //先判断是否被add过
        if (fragmentManager.findFragmentByTag("FriendTicketGotDialog") == null) {
            show(fragmentManager, "FriendTicketGotDialog");
        }
    }

}

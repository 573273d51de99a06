/*
 * Shows one saved address with its receiver, phone, address text, default flag, edit icon and
 * divider. Tapping the tips area reports a selection, tapping the edit icon reports an edit, and a
 * long press on the tips area goes to the long-press listener. Every handler passes the base
 * class's data field at event time, so it reports the address bound last. The adapter calls the
 * three-argument bindViewData, which sets the divider, stores the mode and labels the row before
 * handing the entity to the base class.
 */
package com.weltavan.niumowang.other.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.entity.internal.AddressHolderMode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AddressViewHolder extends IRecyclerViewHolder<AddressEn> {
    private View tipsLayout;
    TextView receiverView, cellphoneView, addressView;
    View defaultFlagView;
    private ImageView editIconView;
    private OnViewHolderClickListener editClickListener; // 编辑地址点击
    private OnViewHolderClickListener itemClickListener; // 地址单行点击：选择地址用
    private View lineView;
    AddressHolderMode holderMode;


    /**
     * The item layout is inflated with a null parent, so its root's XML layout params are not
     * applied.
     */
    public AddressViewHolder(LayoutInflater inflater) {
        this(inflater.inflate(R.layout.address_layout_address_item, null));
    }


    public void bindViewData(
            AddressEn addressSetEn,
            AddressHolderMode holderMode,
            boolean lastItem){
        // The row's accessibility label is built from the address OID, not from the visible text.
        tipsLayout.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.address_item), addressSetEn.getAddressOID()));
        // The last row hides its divider so no line appears under the final address.
        lineView.setVisibility(lastItem?View.GONE:View.VISIBLE);
        this.holderMode = holderMode;
        super.bindViewData(addressSetEn, position);
    }
    AddressLongPressListener longPressListener;
    public void setOnAddressItemLongPressClicklistener(AddressLongPressListener onAddressItemLongPressClicklistener) {
        this.longPressListener = onAddressItemLongPressClicklistener;
    }

    public void setOnEditClickListener(OnViewHolderClickListener onViewHolderClickListener) {
        this.editClickListener = onViewHolderClickListener;
    }

    public void setOnItemClickListener(OnViewHolderClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Every view below is looked up and used directly, so the layout must contain all of these ids
     * or this constructor throws a NullPointerException.
     */
    public AddressViewHolder(View itemView) {
        super(itemView);
        tipsLayout = itemView.findViewById(R.id.addressTipsLayout);
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // data is the entity field inherited from the base holder, so the click reports
                // whatever address is bound at that moment.
                if(itemClickListener!=null){
                    itemClickListener.onViewHolderClick(v,data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        receiverView = (TextView) itemView.findViewById(R.id.receiver);
        cellphoneView = (TextView) itemView.findViewById(R.id.cellphone);
        addressView = (TextView) itemView.findViewById(R.id.address);
        defaultFlagView = itemView.findViewById(R.id.default_address_flag);
        editIconView = (ImageView) itemView.findViewById(R.id.addressEditIv);
        editIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(editClickListener!=null){
                    editClickListener.onViewHolderClick(v,data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        lineView = itemView.findViewById(R.id.addressLine);

        // Returning true consumes the long press, so no ordinary click is fired after it, even
        // when no listener is set.
        tipsLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(longPressListener!=null){
                    longPressListener.onItem(v,data);
                }
                return true;
            }
        });
    }

    @Override
    public void onBindViewData(AddressEn addressSetEn, int position) {
        // The four content descriptions are formatted from the address OID. The visible texts come
        // from the pure name and phone getters, and the default flag is shown only for the default
        // address.
        receiverView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_name_label), addressSetEn.getAddressOID()));
        cellphoneView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_cellphone_label), addressSetEn.getAddressOID()));
        addressView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_detail_label), addressSetEn.getAddressOID()));
        editIconView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_edit_btn), addressSetEn.getAddressOID()));
        receiverView.setText(addressSetEn.getClientNamePure());
        cellphoneView.setText(addressSetEn.getCellPhonePure());
        addressView.setText(addressSetEn.getAddress());
        defaultFlagView.setVisibility(addressSetEn.isDefault() ? View.VISIBLE : View.GONE);
    }


    public interface AddressLongPressListener{
        void onItem(View view, AddressEn address);
    }


}

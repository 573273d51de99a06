/*
 * Shows a bottom-sheet dialog that lists phone numbers as tappable rows, each of which records a
 * contact-seller event, hands its number to NMWUtils.cellNumber and closes the dialog. A caller
 * passes the order and numbers through show, which stores them in fields before the fragment is
 * shown. onCreate captures an inflater, onCreateView finds the row container, and onViewCreated
 * fills it from those fields. When no numbers are given, a single row with the customer-service
 * phone from the app properties takes their place.
 */
package com.weltavan.niumowang.user.tabmine.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.user.helper.UserTrackHelper;

import java.util.List;

import mf.common.res.R;

public class UserSellerCellphonesDialog extends NMWDialogFragment {

    /**
     * Order passed along with each click to the contact-seller tracking call; it is set only
     * through show.
     */
    private OrderEn orderEn;

    /**
     * Numbers to list; null or empty switches onViewCreated to the single customer-service row.
     */
    private List<String> cellphones;

    /**
     * Inflater built in onCreate and used for every row in onViewCreated, which runs later in the
     * fragment lifecycle.
     */
    LayoutInflater inflater;

    /**
     * Row parent looked up in onCreateView; onViewCreated relies on it already being set.
     */
    ViewGroup cellphoneContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0,R.style.CommonDialog_CommonTheme);
        // Inflater is taken from the fragment's context rather than from the one onCreateView
        // receives, so it is available when rows are built.
        this.inflater = LayoutInflater.from(getContext());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.weltavan.niumowang.user.R.layout.user_seller_cellphons_dialog, container);
        view.findViewById(com.weltavan.niumowang.user.R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismissAllowingStateLoss();
            }
        });
        // Kept in a field because the rows are added in onViewCreated, not here.
        cellphoneContainer= (ViewGroup) view.findViewById(com.weltavan.niumowang.user.R.id.seller_cellphones_container);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears any existing rows first so that rebuilding the view does not append a second copy
        // of the list.
        cellphoneContainer.removeAllViews();
        // Example: a null list or one of size 0 both produce exactly one row holding the
        // customer-service number.
        if(cellphones==null || cellphones.size()==0){
            // no seller numbers: offer the customer service phone instead
            final String cellphone = NMWAppManager.get().getProperties().getCustomerPhone();
            // Inflated with attachToRoot false so the row gets the container's layout params but
            // is only attached by the explicit addView call.
            View item = inflater.inflate(com.weltavan.niumowang.user.R.layout.user_seller_cellphon_item, cellphoneContainer, false);
            TextView textView = item.findViewById(com.weltavan.niumowang.user.R.id.cellphone_tv);
            textView.setText(cellphone);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    UserTrackHelper.trackClickContactSeller(getContext(), orderEn, cellphone);
                    NMWUtils.cellNumber(getContext(), cellphone);
                    // Dismissing with state loss allowed lets the tap close the dialog even if the
                    // host has already saved its state.
                    UserSellerCellphonesDialog.this.dismissAllowingStateLoss();
                }
            });
            cellphoneContainer.addView(item);
        }else {
            // Each number is captured as a final loop variable, so every row's listener dials and
            // tracks its own number.
            for (final String cellphone : cellphones) {
                View item = inflater.inflate(com.weltavan.niumowang.user.R.layout.user_seller_cellphon_item, cellphoneContainer, false);
                TextView textView = item.findViewById(com.weltavan.niumowang.user.R.id.cellphone_tv);
                textView.setText(cellphone);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        UserTrackHelper.trackClickContactSeller(getContext(), orderEn, cellphone);
                        NMWUtils.cellNumber(getContext(), cellphone);
                        UserSellerCellphonesDialog.this.dismissAllowingStateLoss();
                    }
                });
                cellphoneContainer.addView(item);
            }

        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window sizing is applied here, once the dialog exists: full width, height fitted to the
        // rows, anchored to the bottom of the screen.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }


    /**
     * A null manager makes this a no-op, so nothing is stored and no dialog appears.
     */
    public void show(FragmentManager manager, OrderEn orderEn,List<String> cellphones) {
        if (manager == null) {
            return;
        }
        // Fields are assigned before show is called so that onViewCreated, which runs after show,
        // reads the new order and numbers.
        this.cellphones=cellphones;
        this.orderEn=orderEn;
        show(manager, UserSellerCellphonesDialog.class.getName());
    }

}

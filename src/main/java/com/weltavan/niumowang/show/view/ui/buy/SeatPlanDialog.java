/*
 * Shows a list of seat plans in a full-screen grid dialog with a close button. A caller passes the
 * list to show(), which stores it in a field and then adds the fragment. Once the view exists,
 * onActivityCreated fills the window and binds the stored list to the grid through an adapter that
 * makes one SeatPlanViewHolder per item. So the list must be handed over through show() before the
 * lifecycle reaches onActivityCreated.
 */
package com.weltavan.niumowang.show.view.ui.buy;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.viewholder.SeatPlanViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.jaltebex.android.baseapp.presenter.adapter.ViewHolderAdapter;
import com.jaltebex.android.baseapp.presenter.viewholder.IViewHolder;

import java.util.List;

/**
 * Full-screen dialog that shows the seat plans in a grid.
 */
public class SeatPlanDialog extends NMWDialogFragment {
    public static final String TAG = "SeatPlanDialog";

    /**
     * Bound in onCreateView and given its adapter in onActivityCreated, so it is only usable
     * between those two points and the view's destruction.
     */
    GridView seatPlanGv;
    /**
     * Created once and kept on the instance; later binds reuse it with new data instead of
     * building another adapter.
     */
    ViewHolderAdapter<SeatPlanEn> viewHolderAdapter = null;

    /**
     * Set only by show(); stays null if the fragment is recreated by the system without a call to
     * show().
     */
    List<SeatPlanEn> seatPlanEnList = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, so the dialog keeps its title-bar behaviour from the given
        // theme.
        setStyle(0, R.style.Dialog_ShowAlphaTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.show_dialog_look_seatplan, container);
        seatPlanGv = (GridView) contentView.findViewById(R.id.seatplanGV);
        contentView.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Allows state loss so the close button still works after the host has saved its
                // state, when a plain dismiss would throw.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Asks the content to fill its parent; onActivityCreated then stretches the window itself
        // to match.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window sizing is done here rather than in onCreateView because the dialog's window has
        // been set up by this point.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        // On first binding the adapter is built around the list; if the same dialog is shown
        // again, the existing adapter gets the newer list and is set on the new grid.
        if (viewHolderAdapter == null) {
            viewHolderAdapter = new ViewHolderAdapter<>(getActivity(), seatPlanEnList, new ICreateViewHolder() {
                @Override
                public Object createViewHolder() {
                    return createSeatPlanViewHolder();
                }
                public IViewHolder<SeatPlanEn> createSeatPlanViewHolder() {
                    return new SeatPlanViewHolder(getActivity());
                }
            });
            seatPlanGv.setAdapter(viewHolderAdapter);
        } else {
            viewHolderAdapter.setDatas(seatPlanEnList);
            seatPlanGv.setAdapter(viewHolderAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ignores the request while the dialog is already showing, so a second tap does not add a
     * duplicate fragment or replace the list shown.
     */
    public void show(FragmentManager manager, List<SeatPlanEn> planEnList) {
        if (isAdded() && isVisible()) {
            LogUtils.d(TAG, "fragment is added");
        } else {
            // Stored before show() adds the fragment, so onActivityCreated finds it when it binds
            // the grid.
            seatPlanEnList = planEnList;
            show(manager, "compensateDialog");
        }
    }
}

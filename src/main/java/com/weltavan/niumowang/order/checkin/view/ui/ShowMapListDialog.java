/*
 * Bottom-sheet dialog that offers to navigate to a venue in an installed external map app. The
 * marker arrives in the arguments built by newInstance. onViewCreated shows the Gaode and Baidu
 * rows only for apps that are installed, and each row, when clicked, records a tracking event and
 * passes the marker to VenueMapHelper. The cancel row records a cancel event when there is a
 * marker, then dismisses the dialog.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.weltavan.module.utils.compat.PackageCompatUtil;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.MapMarker;
import com.weltavan.niumowang.app.helper.MtlTrackHelper;
import com.weltavan.niumowang.app.helper.VenueMapHelper;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.track.MapNavigateTracker;

public class ShowMapListDialog extends NMWDialogFragment {

    public static final String MAP_MARKER = "MapMarker";
    public static final String TAG = "ShowMapListFragment";

    /**
     * mapMarker may be null. It is stored as a Serializable and read back in onViewCreated.
     */
    public static ShowMapListDialog newInstance(MapMarker mapMarker) {

        Bundle args = new Bundle();
        args.putSerializable(MAP_MARKER, mapMarker);
        ShowMapListDialog fragment = new ShowMapListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists only after onCreateView, so the window is shaped here: full width,
        // content height, anchored to the bottom, and cancellable by back or by tapping outside.
        Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_map_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is used without a null check, so the dialog must be built through
        // newInstance.
        MapMarker mapMarker = (MapMarker) getArguments().getSerializable(MAP_MARKER);
        if (mapMarker != null) {
            // Both helpers run before the && test, so each installed app gets its row wired even
            // when the other app is missing.
            boolean hasGaode = showGaodeOption(view, mapMarker);
            boolean hasBaidu = showBaiduOption(view, mapMarker);
            // show_map_list_lin is made visible only when both apps are installed. With one or
            // neither installed, it keeps the visibility set in the layout.
            if (hasGaode && hasBaidu) {
                View mapLayout = view.findViewById(R.id.show_map_list_lin);
                mapLayout.setVisibility(View.VISIBLE);
            }
        }
        view.findViewById(R.id.user_dialog_sex_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel tracking is skipped when there is no marker, but the dialog is still
                // dismissed.
                if (mapMarker != null) {
                    MapNavigateTracker.TrackCancelMapNavigate(mapMarker);
                }
                ShowMapListDialog.this.dismiss();
            }
        });

    }


    private boolean showGaodeOption(View view, final MapMarker marker) {
        // The row stays hidden when Gaode is not installed, and false is returned.
        if (PackageCompatUtil.INSTANCE.isGaodeMapInstall()) {
            // The row with this id is the Gaode option.
            View baiduView = view.findViewById(R.id.show_map_list_tencent);//不知道为什么名字写成了腾讯
            baiduView.setVisibility(View.VISIBLE);
            baiduView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracking is recorded with the app's label before the navigation app is
                    // opened.
                    MtlTrackHelper.trackVenueNavigation(getActivity(), marker, "高德地图");
                    VenueMapHelper.openGaoDePilot(getActivity(), marker);
                }
            });
            return true;
        }
        return false;
    }

    private boolean showBaiduOption(View view, final MapMarker marker) {
        // Same pattern as showGaodeOption, using the Baidu row, its label and openBaiduPilot.
        if (PackageCompatUtil.INSTANCE.isBaiduMapInstall()) {
            View baiduView = view.findViewById(R.id.show_map_list_baidu);
            baiduView.setVisibility(View.VISIBLE);
            baiduView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MtlTrackHelper.trackVenueNavigation(getActivity(), marker, "百度地图");
                    VenueMapHelper.openBaiduPilot(getActivity(), marker);
                }
            });
            return true;
        }
        return false;
    }


}

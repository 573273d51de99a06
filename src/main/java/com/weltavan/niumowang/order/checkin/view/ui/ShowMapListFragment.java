/*
 * Shows a bottom dialog with one entry for each supported navigation app installed on the device,
 * each able to navigate to a MapMarker that newInstance passes in. onViewCreated reads the marker
 * from the arguments, and each check method shows and wires its entry when its package is
 * installed. A divider appears only when both entries are shown, and the cancel view dismisses the
 * dialog. onActivityCreated then makes the dialog window full width and pins it to the bottom of
 * the screen. Each click listener does its own action first and then reports the click to the
 * Sensors analytics helper.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.MapMarker;
import com.weltavan.niumowang.app.helper.VenueMapHelper;
import com.weltavan.module.utils.compat.PackageCompatUtil;
import com.weltavan.niumowang.order.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 用于选择地图项目的fragment界面
 */
public class ShowMapListFragment extends NMWDialogFragment {

    public static final String TAG = "ShowMapListFragment";//fragment 的TAG
    public static final String MAP_MARKER = "MapMarker";//传入的 mapMarker 的Key

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate because setStyle must be called before the DialogFragment creates
        // its dialog.
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_map_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The marker is read under the same key newInstance writes; if it is null, both app
        // entries are left untouched and only the cancel view is wired.
        MapMarker marker = (MapMarker) getArguments().getSerializable(MAP_MARKER);//获取到地图的Maker位置信息
        if (marker != null) {
            // Both checks run before the test, so each entry is shown on its own; the divider
            // needs both results to be true.
            boolean isInstalledTencent = checkGaoDeMap(view, marker);
            boolean isInstalledBaidu = checkBaiduMap(view, marker);
            if (isInstalledTencent && isInstalledBaidu){
                view.findViewById(R.id.show_map_list_lin).setVisibility(View.VISIBLE);//当存在高德地图与百度地图时，显示中央分割线
            }
        }
        view.findViewById(R.id.user_dialog_sex_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * 检查调起百度地图是否可用
     *
     * @param view
     * @param marker 地图位置信息
     * @return 是否可用
     */
    private boolean checkBaiduMap(View view, final MapMarker marker) {
        // When the package is not installed, the entry is left as it is and false is returned.
        if (PackageCompatUtil.INSTANCE.isInstallPackage(getActivity(), "com.baidu.BaiduMap")) {
            View tencentMapView = view.findViewById(R.id.show_map_list_baidu);
            tencentMapView.setVisibility(View.VISIBLE);
            tencentMapView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The marker is captured as final so the listener can start Baidu navigation
                    // to it on a later click.
                    VenueMapHelper.openBaiduPilot(getActivity(), marker);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 检查高德地图是否可用
     *
     * @param view
     * @param marker 地图位置信息
     * @return 是否可用
     */
    private boolean checkGaoDeMap(View view, final MapMarker marker) {
        // The GaoDe entry uses the show_map_list_tencent view id; it is shown and wired only when
        // this package is installed.
        if (PackageCompatUtil.INSTANCE.isInstallPackage(getActivity(), "com.autonavi.minimap")) {
            View tencentMapView = view.findViewById(R.id.show_map_list_tencent);
            tencentMapView.setVisibility(View.VISIBLE);
            tencentMapView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Each click opens GaoDe navigation to the captured marker.
                    VenueMapHelper.openGaoDePilot(getActivity(), marker);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return true;
        }
        return false;
    }


    /**
     * Stores the marker as a Serializable argument, so it survives fragment recreation and is read
     * back in onViewCreated.
     */
    public static ShowMapListFragment newInstance(MapMarker marker) {

        ShowMapListFragment fragment = new ShowMapListFragment();

        Bundle args = new Bundle();
        args.putSerializable(MAP_MARKER, marker);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after the dialog exists; the window layout cannot be adjusted in onCreate.
        super.onActivityCreated(savedInstanceState);

        //取得DialoFragment 的 Dialog对象
        Dialog dialog = getDialog();

        //设置点击Dialog区域之外是否消除
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Full width, a height that wraps the content, and bottom gravity together make the dialog
        // a sheet along the bottom edge, sized to the list.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}

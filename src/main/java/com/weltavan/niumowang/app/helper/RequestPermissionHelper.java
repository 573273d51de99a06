/*
 * Asks for Android runtime permissions and limits how often the app asks. checkPermission stores
 * the callback, finds which of the given permissions are denied, and either completes at once or
 * starts a system request. The host Activity must then pass the result to
 * onRequestPermissionsResult on the same instance. That method relays the result to the stored
 * callback and clears the need-to-check flag through SpUtils. isRequestPermission compares a
 * stored timestamp against a three-day interval.
 */
package com.weltavan.niumowang.app.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 请求权限帮助类
 */
public class RequestPermissionHelper {
    public static final String TAG = "RequestPermissionHelper";

    public static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static final String[] PHONE_STATE = new String[]{Manifest.permission.READ_PHONE_STATE};


    /**
     * 权限回调
     */
    public interface OnRequestPermissionCallback {
        /**
         * 权限请求弹窗出来权限获取以后 回调（包含授权成功或者授权失败）
         *
         * @param permissions 请求的权限
         * @param grantResults 授权结果
         */
        void requestPermissionsResultComplete(@NonNull String[] permissions, @NonNull int[] grantResults);

        /**
         * 权限检查结束  都处理完 回调
         */
        void onComplete();
    }

    private OnRequestPermissionCallback onRequestPermissionCallback;

    private static final int REQUEST_PERMISSION_CODE = 879;

    /**
     * 1000*60*60*24*3 is 259,200,000 ms, or three days, which still fits in the int arithmetic
     * before widening to long.
     */
    private static final long REQUEST_PERMISSION_SPACING = 1000 * 60 * 60 * 24 * 3;                    //配置每次打开App请求权限间隔
    private static final String KEY_NEED_CHECK_PERMISSION = "key_need_check_permission";                //配置每次打开App不需要请求权限

    /**
     * 上次请求权限时间和当前时间间隔 大于 三天 返回true
     *
     * @param appContext Context
     * @param nowTime 当前时间
     * @return 是否需要请求权限
     */
    public static boolean isRequestPermission(Context appContext, long nowTime){
        // With no stored time the default 0 makes the gap equal to the whole nowTime, so any
        // current wall-clock time returns true.
        long lastRequestTime = SpUtils.getSettingLong(appContext, "request_permission_time", 0L);
        return (nowTime - lastRequestTime) > REQUEST_PERMISSION_SPACING;
    }

    /**
     * 设置是否需要检查权限 true/ false
     *
     * @param appContext Context
     * @param needCheckPermission 是否需要检查权限
     */
    public static void setNeedCheckPermission(Context appContext, boolean needCheckPermission){
        SpUtils.setCheckPermission(appContext, needCheckPermission);
    }

    /**
     *校验是否拥有权限
     * @return true 有权限
     */
    public boolean checkPermission(Activity activity, String[] permissions, OnRequestPermissionCallback callback) {
        // Kept even when null, so a later onRequestPermissionsResult on this instance reports to
        // the most recent caller.
        this.onRequestPermissionCallback = callback;
        // Below Android 6.0 permissions are granted at install, so this falls through to
        // onComplete and returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0
            if (permissions == null || permissions.length == 0) {
                if (callback != null) {
                    callback.onComplete();
                }
                return true;
            }
            List<String> needPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                    //sign spcific permission request
                    needPermissionList.add(permission);
                }
            }
            // When anything is denied, onComplete is not called here. The outcome arrives later
            // through onRequestPermissionsResult, and false tells the caller to wait for it.
            if(ArrayUtils.isNotEmpty(needPermissionList)){
                ActivityCompat.requestPermissions(activity, needPermissionList.toArray(new String[]{}), REQUEST_PERMISSION_CODE);
                return false;
            }else{
                LogUtils.d(TAG, "had grand permission");
            }
        } else {
            LogUtils.d(TAG, "not need request permission");
        }

        if(callback!=null){
            callback.onComplete();
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults is read with the same index, so it must be at least as long as permissions.
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];
            Log.d(TAG, "pemissioin:" + permission + " result:" + grantResults[i] + " ret=" + (grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
        // requestCode is not checked, so any forwarded result reaches the callback. onComplete is
        // not called on this path.
        if (onRequestPermissionCallback != null) {
            setNeedCheckPermission(MTLApplication.getInstance(), false);
            onRequestPermissionCallback.requestPermissionsResultComplete(permissions, grantResults);
        }

    }

}

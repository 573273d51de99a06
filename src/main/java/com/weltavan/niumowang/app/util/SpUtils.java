package com.weltavan.niumowang.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltavan.module.manager.sp.MFUserPreference;

/**
 * The app's small settings in the legacy "niuniu" store (the one UserManager clears its old
 * login keys from). Privacy consent lives in MFUserPreference and is read from there.
 */
public final class SpUtils {
    private static final String SP_NAME = "niuniu";
    private static final String KEY_FIRST_LAUNCHED = "first_launched";
    private static final String KEY_AGREEMENT = "agreement_checked";
    private static final String KEY_CLOSE_NOTIFY = "isCloseNotify";
    private static final String KEY_NEED_CHECK_PERMISSION = "key_need_check_permission";
    private static final String KEY_FILTER_SORT_TIPS = "show_filter_sort_tips";
    private static final String KEY_GESTURAL_DIALOG = "show_gestural_dialog";

    private SpUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getSettingBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setSettingBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long getSettingLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static String getSettingString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /** Whether the buyer last left the purchase agreement ticked. */
    public static boolean getAgreementBoolean(Context context, boolean defValue) {
        return getSettingBoolean(context, KEY_AGREEMENT, defValue);
    }

    public static void setAgreementBoolean(Context context, boolean checked) {
        setSettingBoolean(context, KEY_AGREEMENT, checked);
    }

    public static boolean isPrivacyDone(Context context) {
        return MFUserPreference.Companion.getInstance().isPrivacyDone();
    }

    public static void savePrivacyDone(Context context) {
        MFUserPreference.Companion.getInstance().setPrivacyDone(true);
    }

    public static void saveFirstLaunched(Context context) {
        setSettingBoolean(context, KEY_FIRST_LAUNCHED, true);
    }

    static boolean isFirstLaunched(Context context) {
        return getSettingBoolean(context, KEY_FIRST_LAUNCHED, false);
    }

    /** Whether the user turned the notification prompt off (read back as "isCloseNotify"). */
    public static void setCloseNotice(Context context, boolean close) {
        setSettingBoolean(context, KEY_CLOSE_NOTIFY, close);
    }

    public static void setCheckPermission(Context context, boolean needCheckPermission) {
        setSettingBoolean(context, KEY_NEED_CHECK_PERMISSION, needCheckPermission);
    }

    /** The red dot on the sort filter shows until the user has opened that sort once. */
    public static boolean isShowFilterSortTips(Context context) {
        return getSettingBoolean(context, KEY_FILTER_SORT_TIPS, true);
    }

    public static void setFilterSortTips(Context context) {
        setSettingBoolean(context, KEY_FILTER_SORT_TIPS, false);
    }

    /** The seat-map gesture tips show until the user has acknowledged them once. */
    public static boolean isShowGesturalDialog(Context context) {
        return getSettingBoolean(context, KEY_GESTURAL_DIALOG, true);
    }

    public static void setShowGesturalDialog(Context context) {
        setSettingBoolean(context, KEY_GESTURAL_DIALOG, false);
    }
}

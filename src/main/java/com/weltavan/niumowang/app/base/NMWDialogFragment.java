/*
 * Dialog fragment base that builds its window as a BaseDialog with the fragment's theme. It guards
 * show against repeated calls or a destroyed manager. A data map can be passed through the
 * three-argument show and is stored before showing.
 */
package com.weltavan.niumowang.app.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.base.dialog.BaseDialog;

import java.util.HashMap;

public class NMWDialogFragment extends DialogFragment implements ICommonView {
    public static final String TAG = "NMWDialogFragment";
    protected HashMap<String,Object> datasMap;

    @Override
    public FragmentManager getActivityFragmentManager() {
        // Child fragments managed through the common view interface live inside this dialog.
        return getChildFragmentManager();
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BaseDialog(getActivity(), getTheme());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An already added fragment only logs and returns, which avoids adding the same fragment
        // twice.
        if (isAdded()) {
            LLogUtils.INSTANCE.v( "fragment is visable");
            return;
        }
        // Nothing happens with a destroyed manager. Other exceptions from super.show, such as a
        // commit after state is saved, are logged instead of thrown.
        if (manager.isDestroyed()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            LLogUtils.INSTANCE.e( "", e);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // This transaction variant has none of the guards above.
        return super.show(transaction, tag);
    }

    public void show(FragmentManager manager, String tag, HashMap<String,Object> datas) {
        // The map is stored even when show then returns early.
        this.datasMap = datas;
        show(manager, tag);
    }
}

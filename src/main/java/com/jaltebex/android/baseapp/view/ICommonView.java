/*
 * Shared view contract for pages: context, host activity, a fragment manager and the incoming
 * arguments. In BaseActivity and BaseFragment the arguments are an empty Bundle rather than null.
 */
package com.jaltebex.android.baseapp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;

public interface ICommonView {
    Context getContext();

    Activity getActivity();

    FragmentManager getActivityFragmentManager();

    /**
     * 获取页面跳转传输过来的参数
     * Activity通过Intent读取
     * Fragment通过FragmentArguments读取
     * @return 返回Bundle
     */
    Bundle getBundle();
}

package com.jaltebex.android.baseapp.view;

/**
 * 统一对基类Activity和Fragment抽象方法
 */

public interface IBaseUi {

    /**
     * 初始化服务
     */
    void init();

    /**
     * 页面布局完成后，初始化界面的控件
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();
}

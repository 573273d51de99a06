/*
 * Adds no members; it behaves exactly like NMWActivity.
 */
package com.weltavan.niumowang.ui;

public abstract class NMWSwipeBackActivity extends NMWActivity implements PageLifecycleCallbacks{

}

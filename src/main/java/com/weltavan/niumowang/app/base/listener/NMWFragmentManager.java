/*
 * Keeps one process-wide fragment id in a static field, which reads 0 until setCurrentNmwFragment
 * is first called.
 */
package com.weltavan.niumowang.app.base.listener;

public class NMWFragmentManager {
    private static int currentNmwFragmentId;

    public static int getCurrentNmwFragmentId() {
        return currentNmwFragmentId;
    }

    public static void setCurrentNmwFragment(int currentNmwFragmentId) {
        NMWFragmentManager.currentNmwFragmentId = currentNmwFragmentId;
    }
}

// Stand-in for TUICallKit's CallManager (com.tencent.qcloud.tuikit.tuicallkit.manager): which call-page buttons are off.
package com.tencent.qcloud.tuikit.tuicallkit.manager;

import com.tencent.qcloud.tuikit.tuicallkit.common.data.Constants;

import java.util.EnumSet;
import java.util.Set;

public class CallManager {
    private static final CallManager INSTANCE = new CallManager();
    private final Set<Constants.ControlButton> disabledButtons = EnumSet.noneOf(Constants.ControlButton.class);

    public static CallManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only recorded in a set that nothing reads, whereas TUICallKit turns that button off on its
     * call page.
     */
    public void disableControlButton(Constants.ControlButton button) {
        disabledButtons.add(button);
    }
}

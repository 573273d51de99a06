// Stand-in for TUICallKit's Constants (com.tencent.qcloud.tuikit.tuicallkit.common.data).
package com.tencent.qcloud.tuikit.tuicallkit.common.data;

public class Constants {
    public enum ControlButton {
        Microphone, Speaker, Camera, SwitchCamera, InviteUser
    }
}

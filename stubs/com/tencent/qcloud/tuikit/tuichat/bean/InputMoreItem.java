// Stand-in for TUIChat's InputMoreItem (com.tencent.qcloud.tuikit.tuichat.bean): an entry of the input's "more"
// panel; subclasses act in onAction.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class InputMoreItem {
    private int iconResId;
    private String name;
    private int priority;

    public int getIconResId() { return iconResId; }
    public void setIconResId(int iconResId) { this.iconResId = iconResId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }

    /** Tapped: nothing by default. */
    public void onAction(String chatInfoId, int chatType) {
    }
}

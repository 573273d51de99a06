// Stand-in for TUIChat's TUIChatConfigClassic (com.tencent.qcloud.tuikit.tuichat.config.classicui): what the
// classic chat page offers in its long-press and "more" menus.
package com.tencent.qcloud.tuikit.tuichat.config.classicui;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TUIChatConfigClassic {
    private static final Set<Integer> HIDDEN_LONG_PRESS_ITEMS = new HashSet<>();
    private static final Set<Integer> HIDDEN_MORE_MENU_ITEMS = new HashSet<>();
    private static ChatInputMoreDataSource chatInputMoreDataSource;

    public interface ChatInputMoreDataSource {
        List<InputMoreItem> inputBarShouldAddNewItemToMoreMenuOfInfo(ChatInfo chatInfo);
    }

    public static void setChatInputMoreDataSource(ChatInputMoreDataSource dataSource) {
        chatInputMoreDataSource = dataSource;
    }

    /**
     * These items are only collected, as is the data source above, and nothing reads them. TUIChat
     * leaves the items out of its long-press and "more" menus, and asks the data source for extra
     * "more" entries.
     */
    public static void hideItemsWhenLongPressMessage(int... items) {
        for (int item : items) HIDDEN_LONG_PRESS_ITEMS.add(item);
    }

    public static void hideItemsInMoreMenu(int... items) {
        for (int item : items) HIDDEN_MORE_MENU_ITEMS.add(item);
    }
}

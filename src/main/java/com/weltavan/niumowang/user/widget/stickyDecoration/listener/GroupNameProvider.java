package com.weltavan.niumowang.user.widget.stickyDecoration.listener;

/**
 * Gives the sticky decoration the group name of an item.
 */
public interface GroupNameProvider {
    String getGroupName(int position);
}

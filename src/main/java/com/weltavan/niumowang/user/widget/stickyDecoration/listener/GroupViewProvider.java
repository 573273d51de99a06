package com.weltavan.niumowang.user.widget.stickyDecoration.listener;

import android.view.View;

/**
 * Gives the sticky decoration the group name of an item and the view drawn as its group header.
 */
public interface GroupViewProvider extends GroupNameProvider {
    View getGroupView(int position);
}

package com.weltavan.niumowang.message.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of the activity and system message lists; the presenters need only its context.
 */
public interface MessageListView extends ICommonView {
}

package com.weltavan.niumowang.im.tencentui.groupchat.vm

import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter

/**
 * Presenter that MFGroupChatFragment installs for the order group chat; it keeps TUIKit's group
 * chat behaviour as it is.
 */
class MFGroupChatPresenter : GroupChatPresenter()

// Stand-in for TIMCommon's TUIReplyQuoteBean (com.tencent.qcloud.tuikit.timcommon.bean): how a message shows when quoted.
package com.tencent.qcloud.tuikit.timcommon.bean;

public class TUIReplyQuoteBean<T extends TUIMessageBean> {
}

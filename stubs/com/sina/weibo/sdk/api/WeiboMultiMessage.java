// Stand-in for the Weibo SDK's WeiboMultiMessage (com.sina.weibo.sdk.api): the content of a Weibo share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
}

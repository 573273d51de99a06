// Stand-in for Tencent IM's V2TIMUserFullInfo (com.tencent.imsdk.v2): the app only passes it on to its log.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
}

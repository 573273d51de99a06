// Stand-in for Tencent IM's V2TIMGroupInfo (com.tencent.imsdk.v2).
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private String groupID;

    public String getGroupID() {
        return groupID;
    }
}

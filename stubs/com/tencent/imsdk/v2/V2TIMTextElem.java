// Stand-in for Tencent IM's V2TIMTextElem (com.tencent.imsdk.v2): the text of a text message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private String text;

    public String getText() {
        return text;
    }
}

// Stand-in for Tencent IM's V2TIMCustomElem (com.tencent.imsdk.v2): the payload of a custom message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;
    private String description;
    private byte[] extension;

    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public void setDescription(String description) { this.description = description; }
    public void setExtension(byte[] extension) { this.extension = extension; }
}

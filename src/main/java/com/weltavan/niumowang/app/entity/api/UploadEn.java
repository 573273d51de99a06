package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

/**
 * Signature for a direct upload to the object storage (/openapi/oss/v2/signature): the form
 * fields to post and the host to post them to.
 */
public class UploadEn implements Serializable {
    private String accessid;
    private String policy;
    private String signature;
    private String dir;
    private String host;
    private String callback;

    public String getAccessid() {
        return accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getDir() {
        return dir;
    }

    public String getHost() {
        return host;
    }

    public String getCallback() {
        return callback;
    }
}

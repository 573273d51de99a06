/*
 * Uploads a local image in two network steps. First it fetches upload credentials from the
 * signature endpoint, then it posts the file as a multipart form to the host named in those
 * credentials. The url from the host's JSON reply is stored in photoUrl and passed to the
 * listener's onSuccess. Errors while building the form, a failed post, or a reply without a url
 * all reach onFailure.
 */
package com.weltavan.niumowang.app.base.model;

import android.content.Context;

import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.libnet.NetResponseListener;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.UploadEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.ResponseListener;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

public class UploadFileModel extends NMWModel implements IUploadFileModel{
    private final static String ENV_OPEN_IMAGE_URI = "/oss/signature";
    /**
     * Stays null until an upload succeeds, and is cleared again at the start of each uploadImage
     * call.
     */
    public String photoUrl = null;

    public UploadFileModel(Context context) {
        super(context);
    }

    @Override
    public void uploadImage(String uri, ResponseListener responseListener) {
        String orignUri = uri;
        photoUrl = null;
        getSingture(orignUri, responseListener);
    }

    // 获取签名
    private void getSingture(String path, ResponseListener responseListener) {
        String url = BaseApiHelper.getOpenUrl(ENV_OPEN_IMAGE_URI);
        // Failures of this request are left to BaseEnResponseListener, which wraps the caller's
        // listener; only a success moves on to the upload step.
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> dataEn) {
                UploadEn uploadEn = BaseApiHelper.convertString2Object(BaseApiHelper.getData(dataEn), UploadEn.class);
                upload(uploadEn, path, responseListener);
            }
        });
    }

    // 上传操作
    private void upload(UploadEn uploadEn, String path, final ResponseListener responseListener) {
        File file = new File(path);
        NetRequestParams params = new NetRequestParams();
        try {
            // A random UUID keeps file names from colliding between uploads, and the file is
            // always labelled image/png whatever its content.
            String filename = "a" + UUID.randomUUID().toString() + ".png";
            params.put("name", filename);
            // Joins the directory and the name with exactly one slash: dir "img/" and dir "img"
            // both give key "img/a<uuid>.png".
            if (uploadEn.getDir().endsWith("/")) {
                params.put("key", uploadEn.getDir() + filename);
            } else {
                params.put("key", uploadEn.getDir() + "/" + filename);
            }
            params.put("policy", uploadEn.getPolicy());
            params.put("OSSAccessKeyId", uploadEn.getAccessid());
            // Asks the host to answer a successful upload with status 200.
            params.put("success_action_status", "200");
            params.put("callback", uploadEn.getCallback());
            params.put("signature", uploadEn.getSignature());
            params.put("Cache-Control", "public,max-age=31540000");
            params.put("file", file, "image/png");
        } catch (Exception e) {
            MTLogger.e(TAG,"" , e);
            if (null != responseListener) {
                responseListener.onFailure(-10, "", e);
            }
            return;
        }
        String requestUrl = uploadEn.getHost();
        netClient.post(requestUrl, params, new NetResponseListener() {
            @Override
            public void onFailure(int statuscode, NMWResponse response) {
                // Only the status code reaches the caller; the response comments go to the debug
                // log.
                MTLogger.d(TAG, "statuscode=%d response=%s", statuscode, response.getComments());
                if (null != responseListener) {
                    responseListener.onFailure(statuscode, "", null);
                }
            }

            @Override
            public void onSuccess(int statuscode, NMWResponse response) {
                try {
                    JSONObject jObj = new JSONObject(response.getResponse());
                    // getString throws if the reply has no url. That exception is caught below and
                    // reported with code -10, the same as a form error.
                    photoUrl = jObj.getString("url");
                    if (null != responseListener) {
                        responseListener.onSuccess(photoUrl, "");
                    }
                } catch (Exception e) {
                    MTLogger.e(TAG, e.getMessage(), e);
                    if (responseListener != null) {
                        responseListener.onFailure(-10, "", e);
                    }
                }
            }
        });
    }
}

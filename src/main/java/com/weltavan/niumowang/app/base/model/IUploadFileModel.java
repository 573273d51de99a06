/*
 * Contract for uploading an image file at a path and reporting the result to a ResponseListener.
 */
package com.weltavan.niumowang.app.base.model;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.network.ResponseListener;

public interface IUploadFileModel extends IBaseModel{
    void uploadImage(String filePath, ResponseListener responseListener);
}

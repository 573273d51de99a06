/*
 * Exposes image-list uploads to the UI as LiveData: URL lists go to successLiveData, failure
 * reasons go to failureLiveData, and clearing the ViewModel cancels pending requests.
 */
package com.weltavan.module.network.uploadfile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UploadFileViewModel: ViewModel() {
    val successLiveData = MutableLiveData<List<String>>()
    val failureLiveData = MutableLiveData<String>()

    private val uploadFileImpl = UploadFileImpl()

    fun uploadImageList(bizType: String?, filePathList: List<String>?) {
        uploadFileImpl.uploadImageList(filePathList, bizType, { urlList->
            successLiveData.value = urlList
        }, { reason->
            failureLiveData.value = reason
        })
    }

    override fun onCleared() {
        super.onCleared()
        uploadFileImpl.destroy()
    }
}

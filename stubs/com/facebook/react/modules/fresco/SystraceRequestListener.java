// Stand-in for React Native's SystraceRequestListener (com.facebook.react.modules.fresco): a Fresco request listener
// that marks each image request as an async section in the system trace.
package com.facebook.react.modules.fresco;

import android.os.Trace;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

public class SystraceRequestListener extends BaseRequestListener {
    private static final String SECTION = "FRESCO_REQUEST";

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        Trace.beginAsyncSection(SECTION, requestId.hashCode());
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        Trace.endAsyncSection(SECTION, requestId.hashCode());
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        Trace.endAsyncSection(SECTION, requestId.hashCode());
    }

    @Override
    public void onRequestCancellation(String requestId) {
        Trace.endAsyncSection(SECTION, requestId.hashCode());
    }
}

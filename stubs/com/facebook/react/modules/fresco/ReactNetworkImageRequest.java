// Stand-in for React Native's ReactNetworkImageRequest (com.facebook.react.modules.fresco): a Fresco image request
// that carries the HTTP headers a React image asked for.
package com.facebook.react.modules.fresco;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableMap;

public class ReactNetworkImageRequest extends ImageRequest {
    private final ReadableMap mHeaders;

    public ReactNetworkImageRequest(ImageRequestBuilder builder, ReadableMap headers) {
        super(builder);
        mHeaders = headers;
    }

    public ReadableMap getHeaders() {
        return mHeaders;
    }
}

/*
 * Registers an empty React Native native module under the JavaScript name NMWRNCommentLikeManager;
 * it exposes no methods to scripts.
 */
package com.weltavan.niumowang.react.component;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNCommentLikeManager extends ReactContextBaseJavaModule {

    public RNCommentLikeManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NMWRNCommentLikeManager";
    }
}

// Stand-in for React Native's OkHttpClientProvider (com.facebook.react.modules.network): hands out a plain OkHttp client.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder().build();
    }
}

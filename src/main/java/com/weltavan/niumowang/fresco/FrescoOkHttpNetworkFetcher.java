/*
 * Supplies Fresco's OkHttp-based network fetcher with requests that carry per-image HTTP headers
 * and tell OkHttp not to store the response in its cache. fetch takes headers only from React
 * Native image requests, converting their ReadableMap through getHeaders, and uses an empty header
 * set otherwise. It then builds a GET request and hands it to the inherited fetchWithRequest,
 * which performs the download and reports to the callback.
 */
package com.weltavan.niumowang.fresco;

import android.net.Uri;
import android.os.SystemClock;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.modules.fresco.ReactNetworkImageRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FrescoOkHttpNetworkFetcher extends OkHttpNetworkFetcher {
    private static final String TAG = "ReactOkHttpNetworkFetcher";

    public FrescoOkHttpNetworkFetcher(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    /**
     * Copies each key of the React map into a Java map, reading every value with getString; a null
     * map yields null, which fetch replaces with an empty map.
     */
    private Map<String, String> getHeaders(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        ReadableMapKeySetIterator it = readableMap.keySetIterator();
        HashMap<String, String> headers = new HashMap<>();
        while (it.hasNextKey()) {
            String key = it.nextKey();
            headers.put(key, readableMap.getString(key));
        }
        return headers;
    }

    @Override
    public void fetch(OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, NetworkFetcher.Callback callback) {
        // Recorded before the request is built, as the start time for this fetch.
        fetchState.submitTime = SystemClock.elapsedRealtime();
        Uri uri = fetchState.getUri();
        Map<String, String> headers = null;
        if (fetchState.getContext().getImageRequest() instanceof ReactNetworkImageRequest){
            ReactNetworkImageRequest reactNetworkImageRequest = (ReactNetworkImageRequest)fetchState.getContext().getImageRequest();
            headers = getHeaders(reactNetworkImageRequest.getHeaders());
        }

        if (headers == null) {
            headers = Collections.emptyMap();
        }

        // noStore asks OkHttp not to write the response into its HTTP cache.
        CacheControl cacheControl = (new CacheControl.Builder()).noStore().build();
        Request request = (new Request.Builder()).cacheControl(cacheControl).url(uri.toString()).headers(Headers.of(headers)).get().build();
        this.fetchWithRequest(fetchState, callback, request);
    }
}

/*
 * An OkHttp interceptor that passes each request on unchanged and checks the response code. For
 * status 200 it buffers the whole body and reads a copy of it as UTF-8; for any other status it
 * sends the URL, code and message to MTLog.netLog. The response is returned as received, and
 * exceptions are rethrown.
 */
package com.weltavan.niumowang.app.network2.interceptor;

import com.weltavan.niumowang.app.log.MTLog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class NetExceptionInterceptor implements Interceptor {

    private Charset charset = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {

        try {
            Response response = chain.proceed(chain.request());
            int statusCode = response.code();
            String url = chain.request().url().toString();
            if (statusCode == 200) {
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                // Reading from a clone leaves the buffered bytes in place, so whoever handles the
                // response next can still consume the full body.
                buffer.clone().readString(charset);
            } else {
                MTLog.netLog(url, statusCode, response.message());
            }

            return response;
        } catch (Exception e) {
            throw e;
        }

    }
}

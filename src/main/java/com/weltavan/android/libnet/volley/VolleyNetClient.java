/*
 * Sends HTTP requests through a shared Volley queue and routes each result to the library's
 * response manager. The get, post, put and delete methods wrap their arguments in a NetRequestVo
 * and pass it to sendRequest. sendRequest registers the request with RequestMonitor, builds the
 * Volley request with success and error callbacks, adds any stored headers, applies this client's
 * tag and a retry policy, and queues it. Requests from every instance share one queue, so
 * cancelAll can reach them by tag.
 */
package com.weltavan.android.libnet.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltavan.android.libnet.NMWHttpErrorResponse;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NetClient;
import com.weltavan.android.libnet.NetLibManager;
import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.libnet.NetRequestVo;
import com.weltavan.android.libnet.NetResponseListener;
import com.weltavan.android.libnet.RequestMonitor;
import com.weltavan.android.libnet.util.HttpUtils;
import com.weltavan.android.libnet.util.NmwNetLog;

public class VolleyNetClient implements NetClient {
	public static final String TAG="VolleyNetClient";
	Context context;
	String tag;
	/**
	 * Initial timeout in milliseconds given to DefaultRetryPolicy; it is static and mutable, so a
	 * change affects later requests from every instance.
	 */
	public static int TIMEOUT=15000;

	/**
	 * Used only for GET; every other method gets a single retry.
	 */
	public static int DEFAULT_MAX_RETRIES=3; //3次
	RequestHeader requestHeader;
	String messageBadNetwork = "没有网络连接";


	public VolleyNetClient(Context context){
		// Keeps the application context instead of the caller's context, so the client does not
		// hold on to an activity.
		this.context=context.getApplicationContext();

		// With an empty tag, cancelAll cannot target these requests, because it ignores empty
		// tags.
		this.tag="";
	}
	
	public VolleyNetClient(Context context,String tag){
		this.context=context.getApplicationContext();
		this.tag=tag;
	}



	private void startRequest(String url, int method, NetRequestParams requestParams, NetResponseListener listener) {
		NetRequestVo requestVo=new NetRequestVo(url,method,requestParams,listener);
		sendRequest(requestVo);
	}

	@Override
	public void get(String url, NetResponseListener listener) {
		startRequest(url,Request.Method.GET,null,listener);
	}

	@Override
	public void post(String url, NetRequestParams requestParams, NetResponseListener listener) {
		startRequest(url,Request.Method.POST,requestParams,listener);
	}

	@Override
	public void put(String url, NetRequestParams requestParams, NetResponseListener listener) {
		startRequest(url,Request.Method.PUT,requestParams,listener);
	}

	@Override
	public void delete(String url, NetRequestParams requestParams, NetResponseListener listener) {
		startRequest(url,Request.Method.DELETE,requestParams,listener);
	}

	@Override
	public void cancelAll(String tag) {
		//请求命名空间
		RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
		// A null or empty tag cancels nothing, so one call can never wipe the whole queue.
		if (requestQueue != null && !TextUtils.isEmpty(tag)) {
			requestQueue.cancelAll(tag);
			NmwNetLog.d("", "cancel all request tag:" + tag);
		}

	}

	@Override
	public void sendRequest(final NetRequestVo request) {
		// The request is registered with the monitor before the Volley request is built or queued.
		RequestMonitor.getInstance().startRequest(request);
		request.addMarker("start request");
		Request<NMWResponse> volleyRequest = request.createNmwResponseRequest(new Response.Listener<NMWResponse>() {
            @Override
            public void onResponse(NMWResponse response) {
                NetLibManager.getResponseManager().handleSuccessResponse(request,response);
            }
		},new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When Volley has no HTTP response, the failure is reported with status -1000 and
                // the no-network message instead of a server body.
                int statusCode = -1000;
                String responseString = messageBadNetwork;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    statusCode = networkResponse.statusCode;
                    responseString = HttpUtils.getString(networkResponse.data);
                }
                NMWResponse responseEn = new NMWHttpErrorResponse(responseString,statusCode);
                if (error.networkResponse != null) {
                    responseEn.setHeaders(error.networkResponse.headers);
                }
                NetLibManager.getResponseManager().handleFailureResponse(request,responseEn);
            }
        });

		// Stored headers are attached only to the two wrapper request types; any other request
		// type returned by createNmwResponseRequest is sent without them.
		if (requestHeader!=null){
			if(volleyRequest instanceof NMWWrapperRequest) {
				((NMWWrapperRequest)volleyRequest).addHeaders(requestHeader.getHeaders());
			}
			else if(volleyRequest instanceof NMWJsonRequest){
				((NMWJsonRequest)volleyRequest).addHeaders(requestHeader.getHeaders());
			}
		}
		volleyRequest.setTag(tag);
		// For example, a GET gets 3 retries and so up to four attempts, while a POST gets 1 retry
		// and at most two attempts, each starting from TIMEOUT.
		int maxRetry = (volleyRequest.getMethod()==Request.Method.GET?DEFAULT_MAX_RETRIES:1);
		DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(TIMEOUT, maxRetry,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		volleyRequest.setRetryPolicy(retryPolicy);

		// Goes onto the singleton's queue, the same one cancelAll reads.
		VolleySingleton.getInstance(context).addToRequestQueue(volleyRequest);
	}

	@Override
	public void setRequestHeader(RequestHeader requestHeader) {
		// Only requests sent after this call pick up the new headers.
		this.requestHeader=requestHeader;
	}

}

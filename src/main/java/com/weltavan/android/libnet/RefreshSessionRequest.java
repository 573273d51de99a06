package com.weltavan.android.libnet;

/**
 * A refresh source that also gives the headers the refresh and the resent requests carry.
 */
public interface RefreshSessionRequest extends NetClient.RequestHeader, IRefreshSessionRequestUrl {
}

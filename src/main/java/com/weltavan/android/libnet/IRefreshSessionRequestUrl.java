package com.weltavan.android.libnet;

/**
 * Where an expired session is refreshed, and what to keep from the refresh answer.
 */
public interface IRefreshSessionRequestUrl {

    /**
     * Null or empty when no refresh can be made.
     */
    String generateRequestUrl();

    void refreshSessionSuccess(NMWResponse nmwResponse);
}

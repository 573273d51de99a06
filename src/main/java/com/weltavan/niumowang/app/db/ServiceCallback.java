/*
 * Single-method callback signalling that data should be fetched over the network.
 */
package com.weltavan.niumowang.app.db;


public interface ServiceCallback {
  void needNetworkLoadData();
}

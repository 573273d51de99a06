/*
 * Reports whether the device has a usable connection. On API 23 and later it inspects the
 * capabilities of the active network; on older releases it falls back to the connected flag of the
 * active NetworkInfo.
 */
package com.weltavan.android.appupdate.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

internal object NetworkUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // A null active network, or one without Wi-Fi, cellular or Ethernet transport, yields
            // false.
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        } else {
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}

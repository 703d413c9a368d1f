/*
 * Watches the device's default network and hands its capabilities to a caller each time they
 * change while internet access is among them. registerNetworkCallback stores the manager and one
 * callback object in singleton fields. unregisterNetworkCallback removes that stored callback, so
 * it can only run after a registration has set both lateinit fields.
 */
package com.example.gpscamera.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

object ConnectivityManagerHelper {

    private lateinit var connectivityManager: ConnectivityManager;
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    fun registerNetworkCallback(context: Context, callback: (capabilities: NetworkCapabilities) -> Unit) {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager;
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Capability updates without internet access are dropped, so the caller hears
                // nothing about them.
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    callback.invoke(networkCapabilities)
                }
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun unregisterNetworkCallback() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}

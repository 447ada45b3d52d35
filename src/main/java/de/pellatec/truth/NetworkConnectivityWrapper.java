/*
 * Wraps a ConnectivityManager that may be null and answers connectivity queries without callers
 * checking for null. Callback registration and removal are skipped silently when there is no
 * manager. List queries then give empty lists, and single lookups give null. Capabilities are
 * converted into the program's own ConnectivityInfo through NetworkCapabilitiesMapper instead of
 * being returned raw.
 */
package de.pellatec.truth;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NetworkConnectivityWrapper implements ConnectivityApi {
    /**
     * May be null, for example when the system service lookup failed. Every method checks it
     * first.
     */
    public final ConnectivityManager connectivityManager;

    @Override
    public NetworkRequest buildRequest(int transport, int capability, int removeCapability) {
        // The builder calls run in order, so when removeCapability equals capability, the later
        // removal wins and the request does not require that capability.
        return new NetworkRequest.Builder().addTransportType(transport).addCapability(capability).removeCapability(removeCapability).build();
    }

    @Override
    public void registerCallback(NetworkRequest request, ConnectivityCallbackWrapper callback) {
        // A registration without a manager does nothing, so a later unregisterCallback for the
        // same callback also does nothing.
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(request, callback.getNetworkCallback());
        }
    }

    @Override
    public void registerCallbackWithHandler(NetworkRequest request, ConnectivityCallbackWrapper callback, Handler handler) {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager != null) {
            // The handler decides the thread on which the callback methods of the wrapper run.
            connectivityManager.registerNetworkCallback(request, callback.getNetworkCallback(), handler);
        }
    }

    @Override
    public void unregisterCallback(ConnectivityCallbackWrapper callback) {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(callback.getNetworkCallback());
        }
    }

    @Override
    public List<Network> getAllNetworks() {
        ConnectivityManager connectivityManager;
        Network[] allNetworks;
        List list = null;
        // Both a missing manager and a null array from the framework lead to the empty list below.
        if ((connectivityManager = this.connectivityManager) != null && (allNetworks = connectivityManager.getAllNetworks()) != null) {
            list = kotlin.collections.ArraysKt.toList(allNetworks);
        }
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @Override
    public List<NetworkInfo> getAllNetworkInfo() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        NetworkInfo[] allNetworkInfo = null;
        if (connectivityManager != null) {
            allNetworkInfo = connectivityManager.getAllNetworkInfo();
        }
        // This follows the same empty-list fallback as getAllNetworks, but for the NetworkInfo
        // array.
        List list = allNetworkInfo == null ? null : kotlin.collections.ArraysKt.toList(allNetworkInfo);
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @Override
    public Network getActiveNetwork() {
        ConnectivityManager connectivityManager;
        if ((connectivityManager = this.connectivityManager) == null) {
            // Without a manager there is no active network. A null return can also come from the
            // framework when no network is active.
            return null;
        }
        return connectivityManager.getActiveNetwork();
    }

    @Override
    public NetworkInfo getNetworkInfo(Network network) {
        // A null network short-circuits before the manager is used.
        if (network == null) {
            return null;
        }
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getNetworkInfo(network);
    }

    @Override
    public ConnectivityInfo getCapabilities(Network network) {
        NetworkCapabilities capabilities;
        if (network == null) {
            return null;
        }
        ConnectivityManager connectivityManager = this.connectivityManager;
        // Gives null when the manager is missing or the framework has no capabilities for the
        // network, for example after that network has gone away.
        if (connectivityManager == null || (capabilities = connectivityManager.getNetworkCapabilities(network)) == null) {
            return null;
        }
        return NetworkCapabilitiesMapper.map(capabilities);
    }

    public NetworkConnectivityWrapper(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}

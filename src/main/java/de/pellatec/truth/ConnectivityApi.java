/*
 * Puts the ConnectivityManager behind an interface. Its methods build a NetworkRequest from a
 * transport and capabilities, register a wrapped callback with or without a Handler, and
 * unregister it. They also read all networks, the active one, their NetworkInfo, and their
 * capabilities reduced to a ConnectivityInfo.
 */
package de.pellatec.truth;

import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;

import java.util.List;

/**
 * The ConnectivityManager calls the location report uses.
 */
public interface ConnectivityApi {
    NetworkRequest buildRequest(int transport, int capability, int removeCapability);

    void registerCallback(NetworkRequest request, ConnectivityCallbackWrapper callback);

    void registerCallbackWithHandler(NetworkRequest request, ConnectivityCallbackWrapper callback, Handler handler);

    void unregisterCallback(ConnectivityCallbackWrapper callback);

    List<Network> getAllNetworks();

    List<NetworkInfo> getAllNetworkInfo();

    Network getActiveNetwork();

    NetworkInfo getNetworkInfo(Network network);

    ConnectivityInfo getCapabilities(Network network);
}

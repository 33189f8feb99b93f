package com.eltemex.aCamdots.net;

import android.net.Network;

/**
 * Registered with NetWorkClient4G.addWifiStatusListener; called on the main thread. The network is
 * null for UNAVAILABLE.
 */
public interface NetStatusListener {
    void onEvent(ConnectStatus status, Network network);
}

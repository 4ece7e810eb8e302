package com.wedding.weddinginvitation.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wedding.weddinginvitation.WeddingApplication;

public class NetworkConnectivityReceiver {

    /**
     * Whether the device has a connected network now, as ConnectivityManager reports it.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) WeddingApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}

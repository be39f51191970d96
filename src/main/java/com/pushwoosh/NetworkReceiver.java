/*
 * Resends stored requests when connectivity returns. On each broadcast it checks for an active,
 * connected network, then takes the list from y.d().a() and sends each entry through
 * NetworkModule's RequestManager. Each send's callback may remove its entry by passing request.a()
 * to requestStorage.a. It returns without sending when there is no connectivity service, no
 * connection, no pending entries or no request manager.
 */
package com.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pushwoosh.a.y;
import com.pushwoosh.internal.network.NetworkModule;
import com.pushwoosh.internal.network.RequestManager;
import com.pushwoosh.internal.network.a_2;
import com.pushwoosh.internal.network.b_2;
import com.pushwoosh.internal.network.h_2;

import java.util.List;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return;
        }

        // getActiveNetworkInfo returns null when no network is active, which the next line treats
        // as not connected.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        boolean connected = info != null && info.isConnected();

        if (!connected) {
            return;
        }

        h_2 requestStorage = y.d();

        List<a_2> pendingRequests = requestStorage.a();

        if (pendingRequests.isEmpty()) {
            return;
        }

        RequestManager requestManager = NetworkModule.getRequestManager();

        if (requestManager == null) {
            return;
        }

        for (a_2 request : pendingRequests) {
            requestManager.sendRequest(request, result -> {
                // A failure of type b_2 keeps the request stored; otherwise it is removed
                if (!result.isSuccess() && result.getException() instanceof b_2) {
                    return;
                }
                requestStorage.a(request.a());
            });
        }
    }
}

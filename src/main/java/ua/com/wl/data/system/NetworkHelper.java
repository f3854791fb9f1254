/*
 * Tracks connectivity and republishes it as a Status held in a MutableLiveData. The constructor
 * seeds the LiveData from the currently active network. It also builds a callback that maps each
 * ConnectivityManager event to a Status, and prepares a mode-0 ForwardingObserver that turns every
 * value into a broadcast. As a LifecycleObserver, it wires everything up on ON_CREATE and tears it
 * down on ON_DESTROY. It must therefore be added to a Lifecycle, or the callbacks are never
 * registered.
 */
package ua.com.wl.data.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import app.jobs.ExtensionUtils;

public final class NetworkHelper
implements LifecycleObserver {
    public final ConnectivityManager connectivityManager;
    public final NetworkRequest networkRequest;
    public final ConnectivityManager.NetworkCallback networkCallback;
    public final Observer<Status> statusObserver;
    public final MutableLiveData<Status> statusLiveData;

    public NetworkHelper(Context context) {
        // The lookup can yield null; both lifecycle methods check for that and then skip the
        // system callback entirely.
        this.connectivityManager = a0.a_2.c(context, ConnectivityManager.class);
        // A request with several transport types is satisfied by a network having any of them, so
        // onAvailable fires for a network on any of the four listed.
        this.networkRequest = new NetworkRequest.Builder().addTransportType(4).addTransportType(1).addTransportType(3).addTransportType(0).build();
        this.networkCallback = new ConnectivityManager.NetworkCallback(){

            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                MutableLiveData<Status> liveData = NetworkHelper.this.statusLiveData;
                Status status = Status.AVAILABLE;
                ExtensionUtils.postOrSetValue(liveData, status);
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                super.onLosing(network, maxMsToLive);
                MutableLiveData<Status> liveData = NetworkHelper.this.statusLiveData;
                Status status = Status.LOSING;
                ExtensionUtils.postOrSetValue(liveData, status);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                MutableLiveData<Status> liveData = NetworkHelper.this.statusLiveData;
                Status status = Status.LOST;
                ExtensionUtils.postOrSetValue(liveData, status);
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
                MutableLiveData<Status> liveData = NetworkHelper.this.statusLiveData;
                Status status = Status.UNAVAILABLE;
                ExtensionUtils.postOrSetValue(liveData, status);
            }
        };
        ConnectivityManager manager = a0.a_2.c(context, ConnectivityManager.class);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        // Seeding before registration gives observers a value at once. A connected or connecting
        // active network gives AVAILABLE; no manager or no active network gives UNAVAILABLE.
        boolean available = networkInfo != null && networkInfo.isConnectedOrConnecting();
        Status status = available ? Status.AVAILABLE : Status.UNAVAILABLE;
        this.statusLiveData = new MutableLiveData<Status>(status);
        this.statusObserver = new ForwardingObserver(this, context, 0);
    }

    @OnLifecycleEvent(value=Lifecycle.Event.ON_CREATE)
    public final void registerCallback() {
        // The observer is attached first, so the seeded status is broadcast right away and the
        // later callback updates follow it.
        this.statusLiveData.observeForever(this.statusObserver);
        if (this.connectivityManager != null) {
            this.connectivityManager.registerNetworkCallback(this.networkRequest, this.networkCallback);
        }
    }

    @OnLifecycleEvent(value=Lifecycle.Event.ON_DESTROY)
    public final void unregisterCallback() {
        // Exceptions from unregistering are swallowed, and the finally block still detaches the
        // broadcasting observer.
        try {
            if (this.connectivityManager != null) {
                this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
            }
        }
        catch (Exception e) {
        }
        finally {
            this.statusLiveData.removeObserver(this.statusObserver);
        }
    }

    public static enum Status {
        UNDEFINED,
        AVAILABLE,
        LOSING,
        LOST,
        UNAVAILABLE;

    }
}

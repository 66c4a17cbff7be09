// Stand-in for Estimote's BeaconManager (not served; plain, no beacon device): keeps the monitored regions, never sees a beacon.
package com.estimote.coresdk.service;

import android.content.Context;

import com.estimote.coresdk.observation.region.beacon.BeaconRegion;
import com.estimote.coresdk.recognition.packets.Beacon;

import java.util.ArrayList;
import java.util.List;

public class BeaconManager {
    private final List<BeaconRegion> monitoredRegions = new ArrayList<>();
    private BeaconMonitoringListener monitoringListener;

    public BeaconManager(Context context) {
    }

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    public interface BeaconMonitoringListener {
        void onEnteredRegion(BeaconRegion region, List<Beacon> beacons);

        void onExitedRegion(BeaconRegion region);
    }

    /** There is no scanning service to bind, so it is ready at once. */
    public void connect(ServiceReadyCallback callback) {
        // Called before connect returns; the SDK answers only once its service binds.
        callback.onServiceReady();
    }

    public void startMonitoring(BeaconRegion region) {
        monitoredRegions.add(region);
    }

    public void setMonitoringListener(BeaconMonitoringListener listener) {
        this.monitoringListener = listener;
    }
}

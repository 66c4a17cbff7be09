// Stand-in for AltBeacon's beacon manager (no device): keeps the monitored and ranged regions, never detects a beacon.
package org.altbeacon.beacon;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BeaconManager {

    private static BeaconManager instance;

    private final List<BeaconParser> beaconParsers = new ArrayList<>();
    private final Set<Region> monitoredRegions = new HashSet<>();
    private final Set<Region> rangedRegions = new HashSet<>();
    private final Set<BeaconConsumer> consumers = new HashSet<>();
    private MonitorNotifier monitorNotifier;
    private RangeNotifier rangeNotifier;
    private Boolean backgroundMode;
    private long backgroundBetweenScanPeriod;

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new BeaconManager();
        }
        return instance;
    }

    public List<BeaconParser> getBeaconParsers() {
        return beaconParsers;
    }

    public void setBackgroundBetweenScanPeriod(long period) {
        this.backgroundBetweenScanPeriod = period;
    }

    /**
     * There is no scanning service to start: the consumer is connected at once.
     */
    public void bind(BeaconConsumer consumer) {
        // The callback runs inside this call, before bind returns; AltBeacon calls it later, once
        // its scanning service has connected.
        if (consumers.add(consumer)) {
            consumer.onBeaconServiceConnect();
        }
    }

    public void unbind(BeaconConsumer consumer) {
        consumers.remove(consumer);
    }

    /**
     * No Bluetooth LE device here.
     */
    public boolean checkAvailability() {
        // Always false, without throwing; AltBeacon throws BleNotAvailableException when the
        // device lacks Bluetooth LE and otherwise reports whether Bluetooth is on.
        return false;
    }

    public void setBackgroundMode(boolean backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    public boolean isBackgroundModeUninitialized() {
        return backgroundMode == null;
    }

    public void setMonitorNotifier(MonitorNotifier notifier) {
        this.monitorNotifier = notifier;
    }

    public void setRangeNotifier(RangeNotifier notifier) {
        this.rangeNotifier = notifier;
    }

    public Collection<Region> getMonitoredRegions() {
        return new ArrayList<>(monitoredRegions);
    }

    public Collection<Region> getRangedRegions() {
        return new ArrayList<>(rangedRegions);
    }

    public void startMonitoringBeaconsInRegion(Region region) throws RemoteException {
        monitoredRegions.add(region);
    }

    public void stopMonitoringBeaconsInRegion(Region region) throws RemoteException {
        monitoredRegions.remove(region);
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.add(region);
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.remove(region);
    }
}

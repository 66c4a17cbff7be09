/*
 * Wraps the AltBeacon BeaconManager to monitor and range beacons under one proximity UUID, and
 * maps what it detects onto NotificareBeacon records kept both per region id and per beacon id.
 * Callers load records with setBeacons or addBeacons, then call startMonitoringBeacons for each
 * NotificareRegion. That registers a major-only region plus one full region per triggering beacon.
 * Library callbacks then drive the state. A major-only enter or exit opens or closes a beacon
 * session. A full beacon enter or exit updates the entered sets, persists them and sends the
 * transition PendingIntent. Each ranging pass sorts matched records by distance and hands them to
 * listeners and the ranging PendingIntent. When the service connects, stored entered regions are
 * monitored again so their exits can still arrive.
 */
package re.notifica.beacon;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.RangedBeacon;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;
import re.notifica.model.NotificareBeacon;
import re.notifica.model.NotificareBeaconSession;
import re.notifica.model.NotificareRegion;
import re.notifica.util.Log;

/**
 * Acts as its own BeaconConsumer and as both notifiers; the notifiers are attached to the manager
 * only in onBeaconServiceConnect, after bind completes.
 */
public class BeaconClient implements BeaconConsumer, MonitorNotifier, RangeNotifier {
    private static final String TAG = BeaconClient.class.getSimpleName();
    /**
     * Values written to the BeaconTransition intent extra by didEnterRegion and didExitRegion.
     */
    public static final int TRANSITION_ENTER = 0;
    public static final int TRANSITION_EXIT = 1;
    /**
     * Unique id of the single UUID-wide region that startRangingBeacons ranges.
     */
    private static final String ALL_BEACONS = "all_beacons";
    /**
     * Milliseconds; used by the constructor whenever the sampleExpiration it receives is zero or
     * negative.
     */
    private static final int DEFAULT_SAMPLE_EXPIRATION = 10000;

    /**
     * Layout string given to the only parser left installed, so beacons of any other layout are
     * not parsed.
     */
    private static final String BEACON_LAYOUT_APPLE = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    /**
     * Saved-state key holding the JSON array written by storeEnteredRegions and read by
     * loadEnteredRegions.
     */
    private static final String SAVED_STATE_KEY_ENTERED_REGIONS = "enteredRegions";
    private static final String SAVED_STATE_KEY_ENTERED_BEACONS = "enteredBeacons";

    private String proximityUUID;
    private BeaconManager beaconManager;
    /**
     * Region id to its beacon records; startMonitoringBeacons and stopMonitoringBeacons return
     * early when a region id has no entry here.
     */
    private Map<String, Set<NotificareBeacon>> beaconsPerRegion;
    /**
     * Beacon id to record; per-beacon monitored regions use the beacon id as their unique id, so
     * the callbacks find records with region.getUniqueId().
     */
    private Map<String, NotificareBeacon> beaconsPerUniqueId;
    /**
     * Full beacon regions currently inside; lookups rely on the library's Region equality, and
     * every change is written to saved state.
     */
    private Set<Region> enteredRegions;
    private Set<NotificareBeacon> enteredBeacons;
    /**
     * Results of the latest ranging pass; the same set instance is refilled on each pass rather
     * than replaced.
     */
    private Set<NotificareBeacon> rangedBeacons;
    private PendingIntent transitionIntent;
    private PendingIntent rangingIntent;
    private List<BeaconRangingListener> rangingListeners;
    /**
     * At most one open session per region id; starting a new one ends the old one first.
     */
    private Map<String, NotificareBeaconSession> beaconSessions = new HashMap<String, NotificareBeaconSession>();
    /**
     * Starts true, so startMonitoringBeacons does not begin ranging until foreground mode is set.
     */
    private Boolean backgroundMode = true;
    /**
     * Kept so stopMonitoringBeacons(String) can rebuild the exact regions that were started for a
     * region id.
     */
    private Map<String, NotificareRegion> monitoredRegions = new HashMap<String, NotificareRegion>();

    /**
     * proximityUUID must be a string Identifier.parse accepts, because every region built later
     * parses it.
     */
    public BeaconClient(String proximityUUID, PendingIntent transitionIntent, PendingIntent rangingIntent, long backgroundScanPeriod, long sampleExpiration) {
        this.proximityUUID = proximityUUID;
        this.transitionIntent = transitionIntent;
        this.rangingIntent = rangingIntent;

        // only parse beacons with the iBeacon layout
        this.beaconManager = BeaconManager.getInstanceForApplication(getApplicationContext());
        // Clearing before adding leaves this layout as the only one the shared manager parses.
        this.beaconManager.getBeaconParsers().clear();
        this.beaconManager.getBeaconParsers().add(new BeaconParser().
                setBeaconLayout(BEACON_LAYOUT_APPLE));
        Log.i(TAG, "setting background scan interval to " + backgroundScanPeriod);
        // A period of zero or less keeps the manager's own between-scan interval.
        if (backgroundScanPeriod > 0) {
            this.beaconManager.setBackgroundBetweenScanPeriod(backgroundScanPeriod);
        }
        // Sets a static value on RangedBeacon, so it affects every ranged beacon in the process;
        // for example sampleExpiration 0 gives 10000 ms.
        if (sampleExpiration > 0) {
            RangedBeacon.setSampleExpirationMilliseconds(sampleExpiration);
        } else {
            RangedBeacon.setSampleExpirationMilliseconds(DEFAULT_SAMPLE_EXPIRATION);
        }

        beaconsPerRegion = new HashMap<>();
        beaconsPerUniqueId = new HashMap<>();
        enteredRegions = new HashSet<>();
        enteredBeacons = new HashSet<>();
        rangedBeacons = new HashSet<>();
        rangingListeners = new ArrayList<>();

        // Bind comes last because the connect callback reads enteredRegions and the notifier
        // fields, which must already exist.
        this.beaconManager.bind(this);
    }

    public boolean checkBluetooth() {
        return beaconManager.checkAvailability();
    }

    /**
     * clearBeacons runs while enteredRegions is still filled, so it leaves entered regions
     * monitored. The set is then emptied and saved as an empty array, so a later load restores
     * nothing.
     */
    public void dispose() {
        clearBeacons();
        rangedBeacons.clear();
        enteredRegions.clear();
        storeEnteredRegions();
        enteredBeacons.clear();
        rangingListeners.clear();
        beaconManager.unbind(this);
    }

    public void addRangingListener(BeaconRangingListener rangingListener) {
        this.rangingListeners.add(rangingListener);
    }

    public void removeRangingListener(BeaconRangingListener rangingListener) {
        this.rangingListeners.remove(rangingListener);
    }

    public Boolean getBackgroundMode() {
        return backgroundMode;
    }

    /**
     * true stops every ranged region; false starts the UUID-wide ranging region. Both are skipped
     * when no manager exists.
     */
    public void setBackgroundMode(final Boolean backgroundMode) {
        this.backgroundMode = backgroundMode;
        if (this.beaconManager != null) {
            this.beaconManager.setBackgroundMode(backgroundMode);
            try {
                if (backgroundMode) {
                    for (Region r : beaconManager.getRangedRegions()) {
                        beaconManager.stopRangingBeaconsInRegion(r);
                    }
                } else {
                    startRangingBeacons();
                }
            } catch (RemoteException e) {
                Log.e(TAG, "Can't change background mode to " + backgroundMode.toString() + ": " + e.getMessage(), e);
            }
        }
    }

    /**
     * Returns the live set held for the region, or null when the id was never loaded.
     */
    public Set<NotificareBeacon> getBeacons(String regionId) {
        return this.beaconsPerRegion.get(regionId);
    }

    /**
     * Returns a fresh list whose order follows HashMap iteration, not detection or distance.
     */
    public List<NotificareBeacon> getBeacons() {
        return new ArrayList<NotificareBeacon>(beaconsPerUniqueId.values());
    }

    /**
     * Stores the caller's set itself for the region, and adds or overwrites each beacon by id in
     * the per-id map.
     */
    public void setBeacons(Set<NotificareBeacon> beacons, String regionId) {
        Log.d(TAG, "adding beacons for " + regionId);
        this.beaconsPerRegion.put(regionId, beacons);

        for (NotificareBeacon beacon : beacons) {
            this.beaconsPerUniqueId.put(beacon.getBeaconId(), beacon);
        }
    }

    /**
     * Groups each record under its own region id, creating the set on first use; a repeated beacon
     * id overwrites the per-id entry.
     */
    public void addBeacons(List<NotificareBeacon> newBeacons) {
        for (NotificareBeacon beacon : newBeacons) {
            if (!this.beaconsPerRegion.containsKey(beacon.getRegionId())) {
                this.beaconsPerRegion.put(beacon.getRegionId(), new HashSet<NotificareBeacon>());
            }
            this.beaconsPerRegion.get(beacon.getRegionId()).add(beacon);
            this.beaconsPerUniqueId.put(beacon.getBeaconId(), beacon);
        }

    }

    /**
     * Forgets all records, stops all ranging, and stops monitoring every region not currently
     * entered. Each loop walks a snapshot of the manager's collection, because stopping a region
     * changes that collection.
     */
    public synchronized void clearBeacons() {
        this.beaconsPerUniqueId.clear();
        this.beaconsPerRegion.clear();
        try {
            // stop ranging all beacons in the known beacon region
            ArrayList<Region> rangedRegions = new ArrayList<>(beaconManager.getRangedRegions());
            for (Region r : rangedRegions) {
                beaconManager.stopRangingBeaconsInRegion(r);
            }

            // stop monitoring all beacon instances, but keep monitoring entered regions!
            ArrayList<Region> monitoredRegions = new ArrayList<>(beaconManager.getMonitoredRegions());
            for (Region r : monitoredRegions) {
                // Entered regions stay monitored so their exit can still be reported after the
                // records are cleared.
                if (!isInsideRegion(r)) {
                    Log.i(TAG, "stop monitoring beacon " + r.getId2() + "/" + r.getId3());
                    beaconManager.stopMonitoringBeaconsInRegion(r);
                } else {
                    Log.i(TAG, "keep monitoring beacon " + r.getId2() + "/" + r.getId3());
                }
            }
        } catch (RemoteException e) {
            Log.e(TAG, "Can't clear beacons: " + e.getMessage(), e);
        }
    }

    public Set<NotificareBeacon> getRangedBeacons() {
        return rangedBeacons;
    }

    protected void setRangedBeacons(Set<NotificareBeacon> rangedBeacons) {
        this.rangedBeacons = rangedBeacons;
    }

    public Set<NotificareBeacon> getEnteredBeacons() {
        return enteredBeacons;
    }

    /**
     * Writes uniqueId and the three identifiers as strings for each entered region; a region whose
     * JSON put fails is skipped with a warning. apply() persists asynchronously.
     */
    private void storeEnteredRegions() {
        JSONArray regions = new JSONArray();
        for (Region r : this.enteredRegions) {
            JSONObject jsonRegion = new JSONObject();
            try {
                jsonRegion.put("uniqueId", r.getUniqueId());
                jsonRegion.put("id1", r.getId1().toString());
                jsonRegion.put("id2", r.getId2().toString());
                jsonRegion.put("id3", r.getId3().toString());
                regions.put(jsonRegion);
            } catch (JSONException e) {
                Log.w(TAG, "error storing entered regions: " + e.getMessage());
            }
        }
        SharedPreferences.Editor prefs = Notificare.shared().getSavedState().edit();
        prefs.putString(SAVED_STATE_KEY_ENTERED_REGIONS, regions.toString());
        prefs.apply();
        Log.i(TAG, "Stored " + regions.length() + " entered beacons");
    }

    /**
     * Rebuilds entered regions from saved state and restarts monitoring for each one. A missing
     * value leaves the set empty. A JSON error stops at the failing entry, but regions already
     * added stay.
     */
    private void loadEnteredRegions() {
        Log.i(TAG, "loading entered regions from saved state");

        String savedRegions = Notificare.shared().getSavedState().getString(SAVED_STATE_KEY_ENTERED_REGIONS, null);
        Set<Region> storedRegions = new HashSet<Region>();
        this.enteredRegions.clear();
        if (savedRegions != null) {
            try {
                JSONArray regions = new JSONArray(savedRegions);
                for (int i = 0; i < regions.length(); i++) {
                    JSONObject region = regions.getJSONObject(i);
                    // The uniqueId is restored too, so didEnterRegion and didExitRegion can still
                    // match the region against beacon ids.
                    Region r = new Region(region.getString("uniqueId"), Identifier.parse(region.getString("id1")), Identifier.parse(region.getString("id2")), Identifier.parse(region.getString("id3")));
                    this.enteredRegions.add(r);
                    Log.i(TAG, "start monitoring stored entered region " + r.getId2() + "/" + r.getId3());
                    this.beaconManager.startMonitoringBeaconsInRegion(r);
                }
            } catch (JSONException e) {
                Log.e(TAG, "could not load entered beacons: " + e.getMessage(), e);
            } catch (RemoteException e) {
                Log.e(TAG, "Can't start monitoring beacons: " + e.getMessage(), e);
            }

        }
    }

    public boolean isInsideRegion(Region region) {
        boolean inside = this.enteredRegions.contains(region);

        Log.i(TAG, "check if inside region " + region + ": " + inside);

        return inside;
    }

    /**
     * Records the region as entered and persists the set. It also adds the matching record to
     * enteredBeacons when the region's unique id is a known beacon id.
     */
    public void setInsideRegion(Region region) {
        Log.i(TAG, "set inside region " + region);

        this.enteredRegions.add(region);
        NotificareBeacon enteredBeacon = this.beaconsPerUniqueId.get(region.getUniqueId());
        storeEnteredRegions();

        NotificareBeacon beacon = this.beaconsPerUniqueId.get(region.getUniqueId());
        if (beacon != null) {
            this.enteredBeacons.add(beacon);
        }
    }

    /**
     * Mirror of setInsideRegion: drops the region, persists, and removes the matching record when
     * one is known.
     */
    public void setOutsideRegion(Region region) {
        Log.i(TAG, "set outside region " + region);

        this.enteredRegions.remove(region);
        storeEnteredRegions();

        NotificareBeacon beacon = this.beaconsPerUniqueId.get(region.getUniqueId());
        if (beacon != null) {
            this.enteredBeacons.remove(beacon);
        }
    }

    /**
     * An existing session for the id is ended and logged before a fresh one replaces it.
     */
    public void startBeaconSession(String regionId) {
        Log.i(TAG, "start beaconsession for region " + regionId);
        if (beaconSessions.get(regionId) != null) {
            endBeaconSession(regionId);
        }
        beaconSessions.put(regionId, new NotificareBeaconSession(regionId, Notificare.shared().shouldAlwaysLogBeacons()));
    }

    /**
     * Opens a session lazily when none exists, then adds the beacon with the current location.
     */
    public void updateBeaconSession(NotificareBeacon beacon) {
        Log.i(TAG, "update beaconsession for region " + beacon.getRegionId() + " with beacon " + beacon.getMajor() + "/" + beacon.getMinor());
        if (beaconSessions.get(beacon.getRegionId()) == null) {
            startBeaconSession(beacon.getRegionId());
        }
        beaconSessions.get(beacon.getRegionId()).addBeacon(beacon, Notificare.shared().getCurrentLocation());
    }

    public void endBeaconSession(String regionId) {
        Log.i(TAG, "end beaconsession for region " + regionId);
        Notificare.shared().getEventLogger().logBeaconSession(beaconSessions.get(regionId));
        beaconSessions.remove(regionId);
    }

    /**
     * Does nothing unless records for the region are loaded and its major is above zero. For
     * region R with major 5, this monitors Region(R, uuid, 5, null), plus Region(B, uuid, major,
     * minor) for each triggering beacon B.
     */
    public void startMonitoringBeacons(NotificareRegion region) {
        Log.i(TAG, "start monitoring beacons for region " + region.getRegionId() + " / " + region.getMajor());
        if (this.beaconManager != null) {
            Set<NotificareBeacon> beacons = getBeacons(region.getRegionId());
            if (beacons == null || region.getMajor() <= 0) return;

            try {
                // start monitoring regions
                Region r = new Region(region.getRegionId(), Identifier.parse(proximityUUID), Identifier.fromInt(region.getMajor()), null);
                // The region is remembered before monitoring starts, so the id-based stop can find
                // it even if a later call throws.
                this.monitoredRegions.put(region.getRegionId(), region);
                this.beaconManager.startMonitoringBeaconsInRegion(r);
                for (NotificareBeacon beacon : beacons) {
                    if (beacon.getTriggers()) {
                        Region monitoredRegion = new Region(beacon.getBeaconId(), Identifier.parse(proximityUUID), Identifier.fromInt(beacon.getMajor()), Identifier.fromInt(beacon.getMinor()));
                        Log.i(TAG, "start monitoring region " + monitoredRegion.getId2() + "/" + monitoredRegion.getId3());
                        this.beaconManager.startMonitoringBeaconsInRegion(monitoredRegion);
                    }
                }

                // start ranging all beacons
                if (!backgroundMode) startRangingBeacons();
            } catch (RemoteException e) {
                Log.e(TAG, "Can't start monitoring beacons: " + e.getMessage(), e);
            }
        } else {
            Log.w(TAG, "Beaconmanager not bound, can't start monitoring beacons yet");
        }
    }

    /**
     * Only regions previously started through startMonitoringBeacons are known here; others are
     * ignored.
     */
    public void stopMonitoringBeacons(String regionId) {
        Log.i(TAG, "stop monitoring beacons for regionId " + regionId);
        NotificareRegion region = this.monitoredRegions.get(regionId);
        if (region != null) {
            this.stopMonitoringBeacons(region);
        }
    }

    /**
     * Applies the same early-return rules as startMonitoringBeacons and stops the same regions it
     * started.
     */
    public void stopMonitoringBeacons(NotificareRegion region) {
        Log.i(TAG, "stop monitoring beacons for region " + region.getRegionId() + " / " + region.getMajor());
        if (this.beaconManager != null) {
            Set<NotificareBeacon> beacons = getBeacons(region.getRegionId());
            if (beacons == null || region.getMajor() <= 0) return;

            try {
                // stop monitoring regions
                Region r = new Region(region.getRegionId(), Identifier.parse(proximityUUID), Identifier.fromInt(region.getMajor()), null);
                this.beaconManager.stopMonitoringBeaconsInRegion(r);
                for (NotificareBeacon beacon : beacons) {
                    if (beacon.getTriggers()) {
                        Region monitoredRegion = new Region(beacon.getBeaconId(), Identifier.parse(proximityUUID), Identifier.fromInt(beacon.getMajor()), Identifier.fromInt(beacon.getMinor()));
                        Log.i(TAG, "stop monitoring beacon " + monitoredRegion.getId2() + "/" + monitoredRegion.getId3());
                        this.beaconManager.stopMonitoringBeaconsInRegion(monitoredRegion);

                        // Forcing didExitRegion still sends the exit intent and clears the entered
                        // state after monitoring for that beacon ends.
                        if (isInsideRegion(monitoredRegion)) {
                            Log.i(TAG, "forcing exit for entered beacon " + monitoredRegion.getId2() + "/" + monitoredRegion.getId3());
                            didExitRegion(monitoredRegion);
                        }
                    }
                }

            } catch (RemoteException e) {
                Log.e(TAG, "Can't set up monitoring regions: " + e.getMessage(), e);
            }
        } else {
            Log.w(TAG, "Beaconmanager not bound, can't stop monitoring beacons");
        }
    }

    /**
     * Only id1 is set, so this region matches every beacon carrying the proximity UUID.
     */
    public void startRangingBeacons() {
        Region region = new Region(ALL_BEACONS, Identifier.parse(proximityUUID), null, null);
        if (this.beaconManager != null) {
            try {
                this.beaconManager.startRangingBeaconsInRegion(region);
            } catch (RemoteException e) {
                Log.e(TAG, "Can't start ranging beacons: " + e.getMessage(), e);
            }
        } else {
            Log.w(TAG, "Beaconmanager not bound, can't start ranging beacons yet");
        }
    }

    /**
     * Stops every ranged region the manager holds, not only the UUID-wide one.
     */
    public void stopRangingBeacons() {
        if (this.beaconManager != null) {
            try {
                for (Region r : beaconManager.getRangedRegions()) {
                    beaconManager.stopRangingBeaconsInRegion(r);
                }
            } catch (RemoteException e) {
                Log.e(TAG, "Can't stop ranging beacons: " + e.getMessage(), e);
            }
        } else {
            Log.w(TAG, "Beaconmanager not bound, can't stop ranging beacons");
        }
    }

    /**
     * Matches each detected beacon to every record with the same major and minor, so one physical
     * beacon can match several records. Each match refreshes the record's beacon data and its
     * region's session.
     */
    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        ArrayList<NotificareBeacon> rangedBeacons = new ArrayList<>();
        for (Beacon b : beacons) {
            for (NotificareBeacon nb : this.beaconsPerUniqueId.values()) {
                if (b.getId2().toInt() == nb.getMajor() && b.getId3().toInt() == nb.getMinor()) {
                    nb.setBeaconData(b);
                    rangedBeacons.add(nb);

                    updateBeaconSession(nb);
                }
            }
        }
        // Ascending distance: beacons at 3.2 and 0.8 come out as 0.8 then 3.2.
        Collections.sort(rangedBeacons, new Comparator<NotificareBeacon>() {
            @Override
            public int compare(NotificareBeacon beacon, NotificareBeacon beacon2) {
                // Nearest first; equal distances compare as equal.
                return Double.compare(beacon.getBeaconData().getDistance(), beacon2.getBeaconData().getDistance());
            }
        });
        // Clears and refills the same instance, so sets already returned by getRangedBeacons see
        // the new results.
        this.rangedBeacons.clear();
        this.rangedBeacons.addAll(rangedBeacons);

        // Listeners and the intent receive the sorted list, not the set.
        for (BeaconRangingListener l : rangingListeners) {
            l.onRangingBeacons(rangedBeacons);
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("re.notifica.intent.extra.Beacons", rangedBeacons);
        try {
            rangingIntent.send(getApplicationContext(), 0, intent);
        } catch (PendingIntent.CanceledException e) {
            Log.e(TAG, "ranging intent canceled", e);
        }
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        Log.d(TAG, "determined state for region " + region.getUniqueId());
    }

    @Override
    public void didEnterRegion(Region region) {
        // A null id3 marks a major-only region, whose unique id is the region id, so it opens a
        // session for that region.
        if (region.getId3() == null) {
            Log.i(TAG, "entered beacon region " + region.getId1() + " / " + region.getId2());
            startBeaconSession(region.getUniqueId());
        } else if (this.beaconsPerUniqueId.containsKey(region.getUniqueId()) && !isInsideRegion(region)) {
            Log.i(TAG, "entered beacon region " + region.getId1() + " / " + region.getId2() + " / " + region.getId3());
            setInsideRegion(region);

            Intent intent = new Intent();
            intent.putExtra("re.notifica.intent.extra.Beacon", this.beaconsPerUniqueId.get(region.getUniqueId()));
            intent.putExtra("re.notifica.intent.extra.BeaconTransition", TRANSITION_ENTER);
            try {
                transitionIntent.send(getApplicationContext(), 0, intent);
            } catch (PendingIntent.CanceledException e) {
                Log.e(TAG, "transition intent canceled", e);
            }
        }
    }

    @Override
    public void didExitRegion(Region region) {
        // A major-only exit closes that region's session.
        if (region.getId3() == null) {
            Log.d(TAG, "exited beacon region " + region.getId1() + " / " + region.getId2());
            endBeaconSession(region.getUniqueId());
        } else if (this.beaconsPerUniqueId.containsKey(region.getUniqueId())) {
            Log.i(TAG, "exited beacon region " + region.getId1() + " / " + region.getId2() + " / " + region.getId3());
            setOutsideRegion(region);

            Intent intent = new Intent();
            intent.putExtra("re.notifica.intent.extra.Beacon", this.beaconsPerUniqueId.get(region.getUniqueId()));
            intent.putExtra("re.notifica.intent.extra.BeaconTransition", TRANSITION_EXIT);
            try {
                transitionIntent.send(getApplicationContext(), 0, intent);
            } catch (PendingIntent.CanceledException e) {
                Log.e(TAG, "transition intent canceled", e);
            }
        }
    }

    /**
     * BeaconConsumer plumbing is routed through the Notificare application context.
     */
    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return getApplicationContext().bindService(intent, serviceConnection, i);
    }

    @Override
    public Context getApplicationContext() {
        return Notificare.shared().getApplicationContext();
    }

    @Override
    public void onBeaconServiceConnect() {
        if (this.beaconManager != null) {
            Log.i(TAG, "BeaconService connected");
            this.beaconManager.setMonitorNotifier(this);
            this.beaconManager.setRangeNotifier(this);

            loadEnteredRegions();

            if (this.beaconManager.isBackgroundModeUninitialized()) {
                setBackgroundMode(!Notificare.shared().isForeground());
            }
        }
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        getApplicationContext().unbindService(serviceConnection);
    }
}

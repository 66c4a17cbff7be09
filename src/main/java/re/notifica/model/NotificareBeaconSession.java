/*
 * Records the beacons seen while inside one region or geofence, identified by its id string.
 * Construction stamps the start time. Each addBeacon call snapshots the beacon's current
 * proximity, the given device location and the time, and drops repeats according to
 * alwaysLogBeacons. end() stamps the end time, and toJSON builds the session payload with start,
 * end, length and the sightings, stamping the end itself if end() was never called.
 */
package re.notifica.model;

import android.location.Location;

import com.google.android.gms.location.Geofence;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.util.Log;

public class NotificareBeaconSession {
    private final static String TAG = "BeaconSession";

    /**
     * Shared formatter for start, end and per-sighting timestamps, producing milliseconds plus a
     * numeric zone offset such as +0100.
     */
    private static SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    private Date start;
    private Date end;
    private String regionId;
    private List<BeaconLocation> beaconLocations;
    /**
     * When true, a sighting is logged whenever it differs from the previous one. When false, each
     * distinct combination of beacon and proximity is kept once.
     */
    private boolean alwaysLogBeacons = false;

    /**
     * One sighting. The proximity code is captured at construction from the beacon's live
     * distance, so later distance changes do not alter it.
     */
    class BeaconLocation {
        private Date timestamp;
        private NotificareBeacon beacon;
        private int proximity;
        private Location location;

        public BeaconLocation(NotificareBeacon beacon, Location location) {
            this.beacon = beacon;
            this.proximity = beacon.getCurrentProximity();
            this.location = location;
            this.timestamp = new Date();
        }

        /**
         * Two sightings are equal when major, minor and proximity match; beacon id, location and
         * timestamp are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (o.getClass() != this.getClass()) {
                return false;
            }

            BeaconLocation compare = (BeaconLocation)o;
            return (compare.beacon != null && this.beacon != null
                    && compare.proximity == proximity
                    && compare.beacon.getMajor() == this.beacon.getMajor()
                    && compare.beacon.getMinor() == this.beacon.getMinor());
        }

        /**
         * Consistent with equals. For example, proximity 2, major 10 and minor 3 give 2*37+10 =
         * 84, then 84*37+3 = 3111.
         */
        @Override
        public int hashCode() {
            int hashcode = proximity;

            if (beacon != null) {
                hashcode = hashcode * 37 + beacon.getMajor();
                hashcode = hashcode * 37 + beacon.getMinor();
            }

            return hashcode;
        }

        public JSONObject toJSON() throws JSONException {
            JSONObject json = new JSONObject();

            json.put("major", beacon.getMajor());
            json.put("minor", beacon.getMinor());
            json.put("proximity", proximity);

            if (location != null) {
                JSONObject locationJson = new JSONObject();
                locationJson.put("latitude", location.getLatitude());
                locationJson.put("longitude", location.getLongitude());
                json.put("location", locationJson);
            }
            json.put("timestamp", dateFormatter.format(timestamp));

            return json;
        }
    }

    public NotificareBeaconSession(String fence, boolean alwaysLogBeacons) {
        this.regionId = fence;
        this.start = new Date();
        this.beaconLocations = new ArrayList<BeaconLocation>();
        this.alwaysLogBeacons = alwaysLogBeacons;
    }

    public NotificareBeaconSession(NotificareRegion region, boolean alwaysLogBeacons) {
        this(region.getRegionId(), alwaysLogBeacons);
    }

    public NotificareBeaconSession(Geofence geofence, boolean alwaysLogBeacons) {
        this(geofence.getRequestId(), alwaysLogBeacons);
    }

    public void end() {
        this.end = new Date();
    }

    /**
     * For the sighting sequence A, A, B, A, alwaysLogBeacons records A, B, A; without it only A, B
     * are recorded.
     */
    public void addBeacon(NotificareBeacon beacon, Location location) {
        BeaconLocation beaconLocation = new BeaconLocation(beacon, location);
        if (alwaysLogBeacons) {
            if (beaconLocations.isEmpty() || !beaconLocations.get(beaconLocations.size() - 1).equals(beaconLocation)) {
                beaconLocations.add(new BeaconLocation(beacon, location));
            }
        } else {
            if (!beaconLocations.contains(beaconLocation)) {
                beaconLocations.add(new BeaconLocation(beacon, location));
            }
        }
    }

    /**
     * Closes the session if end() was not called, so both start and end are present. length is in
     * seconds; for example, 90500 ms gives 90.5.
     */
    public JSONObject toJSON() {
        if (this.end == null) {
            this.end = new Date();
        }

        JSONObject session = new JSONObject();
        JSONArray beacons = new JSONArray();

        try {
            for (BeaconLocation bl : beaconLocations) {
                beacons.put(bl.toJSON());
            }

            session.put("fence", regionId);
            session.put("start", dateFormatter.format(start));
            session.put("end", dateFormatter.format(end));
            session.put("length", ((end.getTime() - start.getTime()) / 1000.0));
            session.put("beacons", beacons);
        } catch (JSONException e) {
            Log.e(TAG, "unable to convert location to JSON");
        }

        return session;
    }
}

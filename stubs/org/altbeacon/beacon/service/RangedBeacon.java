// Stand-in for AltBeacon's ranging sample settings (no device).
package org.altbeacon.beacon.service;

public class RangedBeacon {

    private static long sampleExpirationMilliseconds = 20000;

    public static void setSampleExpirationMilliseconds(long milliseconds) {
        sampleExpirationMilliseconds = milliseconds;
    }
}

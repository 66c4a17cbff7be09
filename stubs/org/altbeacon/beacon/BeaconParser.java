// Stand-in for AltBeacon's advertisement layout (no device): keeps the layout text.
package org.altbeacon.beacon;

public class BeaconParser {

    private String layout;

    public BeaconParser setBeaconLayout(String layout) {
        this.layout = layout;
        return this;
    }
}

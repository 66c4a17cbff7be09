// Stand-in for Estimote's Beacon packet (not served): a beacon seen by major and minor.
package com.estimote.coresdk.recognition.packets;

public class Beacon {
    private final int major;
    private final int minor;

    public Beacon(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }
}

// Stand-in for AltBeacon's ranged beacon (no device): identifiers, signal strength and distance.
package org.altbeacon.beacon;

import android.os.Parcel;
import android.os.Parcelable;

public class Beacon implements Parcelable {

    private final Identifier id1;
    private final Identifier id2;
    private final Identifier id3;
    private final int rssi;
    private final double distance;

    public Beacon(Identifier id1, Identifier id2, Identifier id3, int rssi, double distance) {
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
        this.rssi = rssi;
        this.distance = distance;
    }

    public Identifier getId1() {
        return id1;
    }

    public Identifier getId2() {
        return id2;
    }

    public Identifier getId3() {
        return id3;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Returns the distance given to the constructor; AltBeacon instead estimates it from the
     * signal strength and transmit power.
     */
    public double getDistance() {
        return distance;
    }

    protected Beacon(Parcel in) {
        this(Identifier.parse(in.readString()), Identifier.parse(in.readString()), Identifier.parse(in.readString()), in.readInt(), in.readDouble());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id1.toString());
        out.writeString(id2.toString());
        out.writeString(id3.toString());
        out.writeInt(rssi);
        out.writeDouble(distance);
    }

    public static final Parcelable.Creator<Beacon> CREATOR = new Parcelable.Creator<Beacon>() {
        public Beacon createFromParcel(Parcel in) {
            return new Beacon(in);
        }

        public Beacon[] newArray(int size) {
            return new Beacon[size];
        }
    };
}

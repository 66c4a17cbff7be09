/*
 * Pairs a start and an end time of day. From JSON, each end is read as text and parsed by
 * NotificareTimeOfDay's string constructor. From a Parcel, each end comes back as a nested
 * Parcelable inside one Bundle. Start and end are not compared, so a range such as 22:00 to 06:00
 * is kept as given.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareTimeOfDayRange implements Parcelable {

    public static Parcelable.Creator<NotificareTimeOfDayRange> CREATOR = new Parcelable.Creator<NotificareTimeOfDayRange>() {
        @Override
        public NotificareTimeOfDayRange[] newArray(int size) {
            return new NotificareTimeOfDayRange[size];
        }

        @Override
        public NotificareTimeOfDayRange createFromParcel(Parcel source) {
            return new NotificareTimeOfDayRange(source);
        }
    };

    private static String START_KEY = "start";
    private static String END_KEY = "end";

    private NotificareTimeOfDay start;
    private NotificareTimeOfDay end;

    /**
     * A missing or JSON-null "start" or "end" raises JSONException. A present but malformed value
     * such as "25:00" instead raises IllegalArgumentException from NotificareTimeOfDay.
     */
    public NotificareTimeOfDayRange(JSONObject json) throws JSONException {
        if (json.isNull("start") || json.isNull("end")) {
            throw new JSONException("invalid timeOfDayRange json type");
        }

        this.start = new NotificareTimeOfDay(json.getString("start"));
        this.end = new NotificareTimeOfDay(json.getString("end"));
    }

    /**
     * Stores the given references as they are, and null is accepted for either end.
     */
    public NotificareTimeOfDayRange(NotificareTimeOfDay start, NotificareTimeOfDay end) {
        this.start = start;
        this.end = end;
    }

    /**
     * The class loader passed to readBundle lets getParcelable find NotificareTimeOfDay.CREATOR
     * for the nested values.
     */
    public NotificareTimeOfDayRange(Parcel source) {
        Bundle bundle = source.readBundle(NotificareTimeOfDayRange.class.getClassLoader());
        this.start = bundle.getParcelable(START_KEY);
        this.end = bundle.getParcelable(END_KEY);
    }

    public NotificareTimeOfDay getStart() {
        return start;
    }

    public void setStart(NotificareTimeOfDay start) {
        this.start = start;
    }

    public NotificareTimeOfDay getEnd() {
        return end;
    }

    public void setEnd(NotificareTimeOfDay end) {
        this.end = end;
    }

    /**
     * Puts the NotificareTimeOfDay objects themselves into the JSON. When the JSON is serialized,
     * org.json writes them through toString as quoted text such as "07:05", which is the form the
     * JSON constructor reads.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("start", this.getStart());
        json.put("end", this.getEnd());
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(START_KEY, this.start);
        bundle.putParcelable(END_KEY, this.end);
        dest.writeBundle(bundle);
    }
}

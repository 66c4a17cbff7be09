/*
 * Holds a time of day as an hour from 0 to 23 and a minute from 0 to 59. The string and int
 * constructors and both setters enforce these ranges, while the Parcel constructor takes back
 * whatever writeToParcel stored. toString renders the value as zero-padded text that the string
 * constructor can parse back. Parceling wraps both fields in one Bundle, so writeToParcel and the
 * Parcel constructor must use the same HOUR_KEY and MINUTE_KEY.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class NotificareTimeOfDay implements Parcelable {

    public static Parcelable.Creator<NotificareTimeOfDay> CREATOR = new Parcelable.Creator<NotificareTimeOfDay>() {
        @Override
        public NotificareTimeOfDay[] newArray(int size) {
            return new NotificareTimeOfDay[size];
        }

        @Override
        public NotificareTimeOfDay createFromParcel(Parcel source) {
            return new NotificareTimeOfDay(source);
        }
    };

    private static String HOUR_KEY = "hour";
    private static String MINUTE_KEY = "minute";

    private int hour;
    private int minute;

    public NotificareTimeOfDay() {
        hour = 0;
        minute = 0;
    }

    /**
     * A null string gives 00:00. Otherwise the text must split on ':' into exactly two parts. For
     * example, "7:05" gives hour 7 and minute 5, while "7", "07:30:00" and "7:" all fail the
     * length check, because split drops the trailing empty part of "7:".
     */
    public NotificareTimeOfDay(String timeOfDay) {
        if (timeOfDay == null) {
            hour = 0;
            minute = 0;
        } else {
            String[] splitTimeOfDay = timeOfDay.split(":");
            if (splitTimeOfDay.length != 2) {
                throw new IllegalArgumentException("invalid time of day");
            }

            // A NumberFormatException from non-numeric parts such as "a:b" is rethrown as
            // IllegalArgumentException, so callers handle a single exception type for every kind
            // of bad input.
            try {
                int hour = Integer.parseInt(splitTimeOfDay[0]);
                int minute = Integer.parseInt(splitTimeOfDay[1]);
                // The parsed values are range-checked before any field is set, so "24:00" or
                // "12:60" throws here.
                if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                    throw new IllegalArgumentException("invalid time of day");
                } else {
                    this.hour = hour;
                    this.minute = minute;
                }
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("invalid time of day");
            }
        }
    }

    public NotificareTimeOfDay(int hour, int minute) {
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            throw new IllegalArgumentException("invalid time of day");
        }

        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Reads the Bundle written by writeToParcel. A missing key yields 0 through Bundle.getInt's
     * default, and the ranges are not checked again here.
     */
    public NotificareTimeOfDay(Parcel source) {
        Bundle bundle = source.readBundle(NotificareTimeOfDay.class.getClassLoader());
        this.hour = bundle.getInt(HOUR_KEY);
        this.minute = bundle.getInt(MINUTE_KEY);
    }

    public int getHour() {
        return hour;
    }

    /**
     * Each setter checks only its own field, so hour and minute can be changed independently.
     */
    public void setHour(int hour) {
        if (hour < 0 || hour > 23) {
            throw new IllegalArgumentException("invalid time of day");
        }

        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        if (minute < 0 || minute > 59) {
            throw new IllegalArgumentException("invalid time of day");
        }

        this.minute = minute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits ASCII whatever the device locale. For example, hour 7 and
        // minute 5 give "07:05", which the String constructor parses back to the same values.
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putInt(HOUR_KEY, hour);
        bundle.putInt(MINUTE_KEY, minute);
        dest.writeBundle(bundle);
    }
}

/*
 * Gson-mapped event record whose times arrive as epoch seconds and are multiplied by 1000 wherever
 * Java or Android expects milliseconds. The raw integer status drives the Status enum and the
 * upcoming and review predicates. The group list backs the membership checks. The Android helpers
 * use the Context passed to them: they hand the event to a calendar app, schedule an AlarmService
 * call one hour after the event ends, and delete a matching calendar row found by its title.
 */
package nl.valsaro.ceo.model.fanapp;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.content.ContextCompat;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.Data;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.AccountGroup;
import nl.valsaro.ceo.model.Question;
import nl.valsaro.ceo.model.json.ShortAccount;
import nl.valsaro.ceo.service.AlarmService;

/**
 * Event POJO
 */
@Data
public class Event {

    /**
     * Declaration order matches the status codes 0 to 5 that getStatusEnum maps.
     */
    public enum Status {
        UPCOMING,
        JOINED,
        CLOSED,
        TO_REVIEW,
        REVIEWED,
        UNPAID;
    }

    /**
     * Shared static formatters with a Dutch locale, so month names come out in Dutch.
     * SimpleDateFormat is not synchronized, so these shared instances must not be used from
     * several threads at once.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy", new Locale("nl", "NL"));
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("nl", "NL"));

    @SerializedName(value = "id")
    int id;

    @SerializedName(value = "title")
    String title;

    @SerializedName(value = "description")
    String description;

    /**
     * Seconds since the epoch; every use in this class multiplies it by 1000 to get milliseconds.
     */
    @SerializedName(value = "start_date")
    long startDate;

    @SerializedName(value = "end_date")
    long endDate;

    @SerializedName(value = "signup_before")
    long signupBefore;

    @SerializedName(value = "location")
    String location;

    @SerializedName(value = "price")
    float price;

    @SerializedName(value = "image")
    String imageUrl;

    /**
     * Raw status code from 0 to 5, in the order of Status.
     */
    @SerializedName("status")
    int status;

    @SerializedName("payment_url")
    String paymentUrl;

    @SerializedName("total_places")
    int totalPlaces;

    @SerializedName("available_places")
    int availablePlaces;

    @SerializedName("review")
    Review review;

    @SerializedName("youtube_id")
    String youtubeId;

    @SerializedName("groups")
    List<Account.Group> groups;

    @SerializedName("participants")
    List<ShortAccount> participants;

    @SerializedName("questions")
    List<Question> questions;

    public List<Account.Group> getGroups() {
        return groups;
    }

    public Event() {
    }

    /**
     * Returns formatted start date.
     */
    public String getFormattedStartDate() {
        // Seconds become milliseconds before formatting, e.g. 1600000000 becomes 1600000000000 ms.
        // The field is a long, so the product does not overflow.
        return dateFormat.format(new Date(startDate * 1000));
    }

    public String getFormattedStartTime() {
        return timeFormat.format(new Date(startDate * 1000));
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public static SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getSignupBefore() {
        return signupBefore;
    }

    public String getLocation() {
        return location;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public int getTotalPlaces() {
        return totalPlaces;
    }

    public int getAvailablePlaces() {
        return availablePlaces;
    }

    public Review getReview() {
        return review;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public float getPrice() {
        return price;
    }

    public List<ShortAccount> getParticipants() {
        return participants;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * True for codes 0, 1 and 5 (UPCOMING, JOINED, UNPAID); closed and review states give false.
     */
    public boolean isUpcoming() {
        switch (status) {
            case 0:
            case 1:
            case 5:
                return true;
            default:
                return false;
        }
    }

    public boolean isToReview() {
        return status == 3;
    }

    /**
     * Any code outside 0 to 5 falls back to UPCOMING. For example, 7 maps to UPCOMING here, while
     * isUpcoming() returns false for it.
     */
    public Status getStatusEnum() {
        return status == 0 ? Status.UPCOMING :
                status == 1 ? Status.JOINED :
                status == 2 ? Status.CLOSED :
                status == 3 ? Status.TO_REVIEW :
                status == 4 ? Status.REVIEWED :
                status == 5 ? Status.UNPAID : Status.UPCOMING;
    }

    /**
     * Compares the start time, not the end, so an event that has begun counts as past even while
     * it is still running.
     */
    public boolean isPast() {
        return startDate * 1000 < System.currentTimeMillis();
    }

    public boolean isYT() {
        return belongsToGroup(AccountGroup.YT.getId());
    }

    public boolean isTMobile() {
        return belongsToGroup(AccountGroup.TMOBILE.getId());
    }

    public boolean isFan() {
        return belongsToGroup(AccountGroup.FAN.getId());
    }

    /**
     * Based only on the price, so it is independent of the UNPAID status; a price of 0 or below is
     * free.
     */
    public boolean isPaid() {
        return price > 0;
    }

    /**
     * Returns true if this event belongs to the group with the given id.
     * @param group group id
     * @return true if event belongs to group false otherwise
     */
    public boolean belongsToGroup(int group) {
        // A null group list means the event belongs to no group; the loop stops at the first
        // matching id.
        if(groups != null) {
            for (Account.Group group1 : groups) {
                if (group1.getId() == group) {
                    return true;
                }
            }
        }
        return false;

    }

    public void saveToAgenda(Context context) {
        // ACTION_INSERT opens the calendar app's own editor with these fields pre-filled, so no
        // calendar permission is needed here. Begin and end times are converted to milliseconds.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate * 1000)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate * 1000);
        // resolveActivity returns null when no installed app handles the insert, which shows the
        // error dialog instead of crashing on startActivity.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(R.string.event_dialog_agenda_not_available)
                    .setPositiveButton(R.string.question_dialog_ok, (dialog, which) -> {
                        // Only dismisses the dialog
                    })
                    .show();
        }
    }

    public void setNotificationForEvent(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmService.class);
        intent.putExtra("EVENT_ID", id);
        intent.putExtra("EVENT_NAME", getTitle());

        // The request code id * 1000 keys the alarm per event, e.g. id 7 gives 7000. With flags 0,
        // a repeat call for the same event returns the existing PendingIntent, so set() replaces
        // the earlier alarm instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getService(context, id * 1000, intent, 0);

        // Fires 3600000 ms, one hour, after the end time. For example, endDate 1000 gives 1000000
        // + 3600000 = 4600000 ms.
        alarmMgr.set(AlarmManager.RTC_WAKEUP,endDate * 1000 + 3600000, alarmIntent);
    }

    public void deleteEventFromAgenda(Context context) {
        // Both read and write permission are required, because the lookup queries and the removal
        // deletes; without them the method does nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            long eventID = doesEventExist(context);
            // A result of 0 means no matching row was found.
            if (eventID != 0) {
                Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
                context.getContentResolver().delete(deleteUri, null, null);
            }
        }
    }

    /**
     * Scans every row of the calendar events table and matches on the title alone. It returns the
     * id of the first non-deleted row whose title equals this event's title, or 0 when none
     * matches.
     */
    private long doesEventExist(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            long eventID = (cursor.getLong(cursor.getColumnIndex("_id")));
            String eventTitle = cursor.getString(cursor.getColumnIndex("title"));
            long deleted = cursor.getLong(cursor.getColumnIndex("deleted"));
            // A deleted value of 1 marks a row that is already pending deletion, so it is skipped.
            if (eventTitle != null && eventTitle.equals(title) && deleted != 1) {
                return eventID;
            }
        }
        return 0;
    }

    public boolean hasQuestions() {
        // Returns false for both a null list and an empty one.
        return questions != null && questions.size() > 0;
    }


    /**
     * Event review POJO
     */
    @Data
    public static class Review {

        @SerializedName(value = "id")
        int id;

        @SerializedName(value = "text")
        String text;

        /**
         * The rating arrives as a string and is returned unparsed.
         */
        @SerializedName(value = "rating")
        String rating;

        @SerializedName(value = "image_url")
        String imageUrl;

        /**
         * Kept as received from the created field; nothing here converts its unit.
         */
        @SerializedName(value = "created")
        long createdDate;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getRating() {
            return rating;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getCreatedDate() {
            return createdDate;
        }
    }
}

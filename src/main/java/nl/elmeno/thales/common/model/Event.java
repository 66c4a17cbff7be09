package nl.elmeno.thales.common.model;

import androidx.annotation.StringRes;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import ma.lib.androidcomponents.database.SearchTag;
import ma.lib.core.entity.Image;
import ma.lib.profile.Profile;
import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.question.Question;

/**
 * An event employees can sign up for. myStatus is the user's state: 0 open, 1 accepted (signed
 * up), 2 declined, 3 signed up but waiting for payment. A negative placesRemaining means the event
 * has no limit on seats; a price of 0 or less means it is free.
 */
public class Event extends RealmObject implements SearchTag {

    /**
     * Status 0, open, has no constant. It falls to the default of getStringResForStatus.
     */
    private static final int STATUS_ACCEPTED = 1;
    private static final int STATUS_DECLINED = 2;
    private static final int STATUS_WAITING_FOR_PAYMENT = 3;

    @PrimaryKey
    private int id;
    private String title;
    private String description;
    private String location;
    private Date eventStartDate;
    private Date eventEndDate;
    private Image eventImage;
    private Profile organiser;
    private RealmList<Profile> acceptedEmployees = new RealmList<>();
    private int acceptedEmployeesCount;
    /**
     * A negative value means unlimited seats, 0 means full, and a positive value is the seats
     * left.
     */
    private int placesRemaining;
    private float price;
    private String paymentUrl;
    private int myStatus;
    private RealmList<RegistrationQuestion> registrationQuestions = new RealmList<>();

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public Date getEventStartDate() {
        return eventStartDate;
    }

    public Date getEventEndDate() {
        return eventEndDate;
    }

    /** The start in milliseconds since 1970, as the calendar takes it. */
    public long getUnixStartDate() {
        // Throws NullPointerException when the event has no start date.
        return eventStartDate.getTime();
    }

    public Image getEventImage() {
        return eventImage;
    }

    public Profile getOrganiser() {
        return organiser;
    }

    public RealmList<Profile> getAcceptedEmployees() {
        return acceptedEmployees;
    }

    public int getAcceptedEmployeesCount() {
        return acceptedEmployeesCount;
    }

    public int getPlacesRemaining() {
        return placesRemaining;
    }

    public float getPrice() {
        return price;
    }

    /** The price in euros, e.g. "€ 12,50". */
    public String getFormattedPrice() {
        // The locale is fixed to nl-NL, so the euro sign and decimal comma do not follow the
        // device language.
        return NumberFormat.getCurrencyInstance(new Locale("nl", "NL")).format(price);
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public int getMyStatus() {
        return myStatus;
    }

    public RealmList<RegistrationQuestion> getRegistrationQuestions() {
        return registrationQuestions;
    }

    public boolean isAccepted() {
        return myStatus == STATUS_ACCEPTED;
    }

    public boolean isDeclined() {
        return myStatus == STATUS_DECLINED;
    }

    public boolean isWaitingForPayment() {
        return myStatus == STATUS_WAITING_FOR_PAYMENT;
    }

    public boolean isFree() {
        return price <= 0f;
    }

    public boolean hasUnlimitedSeats() {
        return placesRemaining < 0;
    }

    public boolean hasPlacesAvailable() {
        // For example, -1 gives true, 0 gives false and 3 gives true.
        return hasUnlimitedSeats() || placesRemaining > 0;
    }

    /**
     * The user can sign up while not signed up yet, a seat is left and every mandatory
     * registration question has an answer.
     */
    public boolean canAccept() {
        // Only status 1 blocks signing up. A declined user or one waiting for payment can accept
        // again while seats remain.
        if (isAccepted() || !hasPlacesAvailable()) {
            return false;
        }
        for (RegistrationQuestion question : registrationQuestions) {
            // An empty string counts as unanswered. Questions that are not mandatory may stay
            // empty.
            if (question.isMandatory() && (question.getMyAnswer() == null || question.getMyAnswer().isEmpty())) {
                return false;
            }
        }
        return true;
    }

    /** The label of the group the event is listed under in the event list. */
    @StringRes
    public int getStringResForStatus() {
        // Status 0 and any unknown code show the accept label.
        switch (myStatus) {
            case STATUS_ACCEPTED:
                return R.string.event_accepted;
            case STATUS_DECLINED:
                return R.string.event_declined;
            case STATUS_WAITING_FOR_PAYMENT:
                return R.string.event_waiting_for_payment;
            default:
                return R.string.event_accept;
        }
    }

    /** The answers to the registration questions as they are sent with a sign-up; null when there are none. */
    public List<PostAnswer> getAnswers() {
        if (registrationQuestions.isEmpty()) {
            return null;
        }
        List<PostAnswer> answers = new ArrayList<>();
        // Every question adds one entry, including unanswered ones, whose answer is null.
        for (Question question : registrationQuestions) {
            answers.add(new PostAnswer(question));
        }
        return answers;
    }
}

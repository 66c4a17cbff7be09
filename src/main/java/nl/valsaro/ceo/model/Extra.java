package nl.valsaro.ceo.model;

/**
 * This class contains some constants that are reused in the application.
 */
public class Extra {

    // Activity flags
    public static final int ACTIVITY_INTRO = 1;

    // Request flags
    public static final int REQUEST_CAPTURE_FILE = 9001;
    public static final int REQUEST_CAPTURE_CAMERA = 9002;
    public static final int REQUEST_CAPTURE_CROP = 9003;
    public static final int REQUEST_CONTACT_PICK = 8004;

}

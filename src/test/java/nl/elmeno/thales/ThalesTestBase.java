package nl.elmeno.thales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ThalesBackend;

import nl.elmeno.thales.common.Application;
import nl.elmeno.thales.common.service.Services;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared set-up of the 3.1.0 tests. ThalesBackend runs on the app's api_base port for the whole
 * class; it starts before Robolectric creates the app, whose start-up registers the device (each
 * test is a new device: see common.TestApplication). Activities start as the system starts them:
 * intents are resolved through the manifest, the activity left behind is paused and stopped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ThalesTestBase {

    /**
     * One backend for the whole class, shared by every test in it.
     */
    protected static ThalesBackend backend;

    /**
     * Each activity's controller is kept, so it can be moved through its lifecycle and closed
     * after the test.
     */
    private final Map<Activity, ActivityController<? extends Activity>> started = new HashMap<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend needs the same hash_secret as the app, read from the app's string resources.
        // A missing one stops the class early.
        Matcher secret = Pattern.compile("<string name=\"hash_secret\"[^>]*>([^<]*)<")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/res/values/strings_ma.xml")), "UTF-8"));
        if (!secret.find()) throw new IllegalStateException("no hash_secret in strings_ma.xml");
        backend = new ThalesBackend(secret.group(1));
        backend.start(18310);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeActivities() {
        for (ActivityController<? extends Activity> controller : started.values()) {
            // Activities still open go through pause, stop and destroy, so none carry over into
            // the next test.
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    protected static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    protected static Services services() {
        return app().getServices();
    }

    /** The MAIN/LAUNCHER activity, started as the home screen starts it and RESUMED. */
    protected Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** The activity the intent resolves to in the manifest, RESUMED. */
    protected Activity start(Intent intent) {
        // A null result means no manifest entry matches the intent. The error names the intent.
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new AssertionError("no activity in the manifest for " + intent);
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so callers get it
            // RESUMED.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Keyed by instance, so next, back and pauseAndResume can find the controller.
            started.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the activity starts another one, then starts that one and stops (and, when it
     * finished, destroys) the one that started it.
     */
    protected Activity next(Activity from) {
        // The peek doesn't consume the intent. It is taken only once one exists.
        waitUntil(from.getClass().getSimpleName() + " starting an activity", () -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = start(shadowOf(from).getNextStartedActivity());
        // An activity this class didn't start has no controller and is left as it is.
        ActivityController<? extends Activity> controller = started.remove(from);
        if (controller != null) {
            controller.pause().stop();
            // A finishing activity is destroyed and forgotten. Otherwise it stays stopped, so back
            // can return to it.
            if (from.isFinishing()) controller.destroy(); else started.put(from, controller);
        }
        return next;
    }

    /** Once the activity finishes, it is destroyed and the one it was started from (by next) comes back, RESUMED. */
    protected <T extends Activity> T back(Activity finishing, T below) {
        waitUntil(finishing.getClass().getSimpleName() + " finishing", finishing::isFinishing);
        started.remove(finishing).pause().stop().destroy();
        // next left below stopped; restart and resume bring it back to RESUMED.
        started.get(below).restart().resume();
        return below;
    }

    /** Pauses the activity and resumes it, as a dialog from outside the app (a permission request) does. */
    protected void pauseAndResume(Activity activity) {
        started.get(activity).pause().resume();
    }

    /**
     * Runs the main looper (its clock too, so that delayed posts come) while background threads
     * (Rx io, the backend) work, until the condition holds; fails after ten seconds.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Advancing the looper clock by 100 ms also runs posts delayed up to that time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so the last round still counts.
            if (System.currentTimeMillis() > end) throw new AssertionError("waited ten seconds for " + what);
            try {
                // The sleep gives the Rx io threads and the backend time to run between rounds.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The login screen of a launched LoginActivity (shown once it knows there is no profile). */
    protected Activity loginScreen() {
        Activity login = launch();
        // The form's views stay absent until the app has decided there is no profile.
        waitUntil("the login form", () -> login.findViewById(R.id.input_email) != null);
        return login;
    }

    /**
     * Logs in from the launcher as the user does (email, then the link in the mail, which the
     * backend confirms) and returns HomeActivity.
     */
    protected HomeActivity logIn(String email) {
        Activity login = loginScreen();
        ((EditText) login.findViewById(R.id.input_email)).setText(email);
        login.findViewById(R.id.login_button).performClick();
        // renew_email exists only once the activation screen shows, so the mail has been requested
        // by then.
        waitUntil("the activation screen", () -> login.findViewById(R.id.renew_email) != null);
        // The backend confirms the link as if it had been opened from the mail.
        backend.activate(email);
        // Login starts one activity and that one starts the next. Only the second must be
        // HomeActivity.
        Activity home = next(next(login));
        if (!(home instanceof HomeActivity)) throw new AssertionError("logged in, but " + home + " shows");
        return (HomeActivity) home;
    }
}

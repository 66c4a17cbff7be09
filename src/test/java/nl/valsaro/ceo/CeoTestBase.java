package nl.valsaro.ceo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import backend.CeoBackend;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import nl.valsaro.ceo.activity.IntroActivity;
import nl.valsaro.ceo.activity.LoginActivity;
import nl.valsaro.ceo.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;

/**
 * Shared set-up of the 2.6.4 tests: CeoBackend on the app's port for each test class, the app's own
 * way from the launcher to MainActivity, idling the main looper while network and Rx work runs,
 * and finding views, dialogs and drawer items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CeoTestBase.PlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public abstract class CeoTestBase {
    public static final String SANNE = "sanne.bakker@valsaro.nl", SANNE_ID = "100001", PIN = "12345";

    protected static CeoBackend backend;
    /** Rx actions running now (io, computation). */
    private static final AtomicInteger rxBusy = new AtomicInteger();
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    /** The test device has Google Play services, as the phones the app is made for do (MainActivity registers for push then). */
    @Implements(GooglePlayServicesUtil.class)
    public static class PlayServices {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new CeoBackend();
        backend.start(18264);
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            rxBusy.incrementAndGet();
            try {
                action.call();
            } finally {
                rxBusy.decrementAndGet();
            }
        });
    }

    @AfterClass
    public static void stopBackend() {
        RxJavaHooks.setOnScheduleAction(null);
        backend.stop();
    }

    /**
     * Idles the main looper until, for 100 ms, no request ran at the backend, no Rx action ran and
     * the looper had nothing due (twenty seconds at most). Delayed messages wait for the clock.
     */
    public static void idle() {
        long end = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            boolean still = backend.idle(0) && rxBusy.get() == 0 && shadowOf(android.os.Looper.getMainLooper()).isIdle();
            quiet = still ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Creates and resumes the activity the intent names, then idles. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.put(controller.get(), controller);
            idle();
            return (T) controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller of an activity that {@link #start} made (to pause, stop or recreate it). */
    public static ActivityController<?> controller(Activity activity) {
        return controllers.get(activity);
    }

    /** Starts the activity that {@code from} started last (fails when it started none). */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        return start(intent);
    }

    /** Starts the app from its launcher intent, through the intro (Start) when the app shows it: the login screen. */
    public static LoginActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("nl.valsaro.ceo");
        Activity activity = start(intent);
        Intent intro = shadowOf(activity).peekNextStartedActivity();
        if (intro != null && intro.getComponent().getClassName().equals(IntroActivity.class.getName())) {
            activity = next(activity);
            click(activity, R.id.button_start);
            activity = next(activity);
        }
        return (LoginActivity) activity;
    }

    /** The new account's way from the launcher to home: create account, the mail link, a new PIN twice. */
    public static MainActivity loginToMain(String email, String id) {
        LoginActivity login = launch();
        type(login, R.id.input_createaccount_email, email);
        type(login, R.id.input_createaccount_id, id);
        click(login, R.id.button_createaccount_submit);
        backend.confirm(email);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        enterPin(login, PIN);
        enterPin(login, PIN);
        return next(login);
    }

    public static MainActivity loginToMain() {
        return loginToMain(SANNE, SANNE_ID);
    }

    /** The fragment shown in the activity's container. */
    public static Fragment fragment(FragmentActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** The texts of the shown TextViews (buttons too) with this id (View.NO_ID: any) within root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (!root.isShown()) return out;
        if (root instanceof TextView && (id == View.NO_ID || root.getId() == id)) out.add(((TextView) root).getText().toString());
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** Taps the row of the shown list (by its view id: R.id.list, R.id.recycler) that holds this text. */
    public static void clickRow(Activity activity, int listId, String text) {
        ViewGroup list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), View.NO_ID).contains(text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list, View.NO_ID));
    }

    /** Hands a small PNG to the fragment as the gallery's pick, as the image picker does, and waits while it is resized (spinner shown). */
    public static void pickPicture(Fragment fragment) {
        try {
            java.io.File picture = java.io.File.createTempFile("picture", ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            fragment.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
            for (int i = 0; i < 100 && dialog() != null && dialog().isShowing(); i++) {
                Thread.sleep(50);
                idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Types a PIN into the PIN screen of the login activity. */
    public static void enterPin(Activity login, String pin) {
        type(login, R.id.input_password, pin);
    }

    /** The dialog shown last (null when none). */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a button of the dialog shown last (android.app.AlertDialog: BUTTON_POSITIVE, _NEGATIVE, _NEUTRAL). */
    public static void clickDialog(int which) {
        AlertDialog dialog = (AlertDialog) dialog();
        assertNotNull("no dialog", dialog);
        dialog.getButton(which).performClick();
        idle();
    }

    /** The alert shown last, not counting progress dialogs (null when none). */
    public static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof android.app.ProgressDialog)) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    /** Taps a row of the list dialog shown last (the app's pickers: subject, product, option). */
    public static void clickDialogItem(int position) {
        android.widget.ListView list = ((AlertDialog) dialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Opens the drawer and taps its item (its view id, e.g. R.id.nav_events); fails when the item is hidden. */
    public static void clickDrawerItem(MainActivity main, int id) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        idle();
        View item = main.findViewById(id);
        assertNotNull("no drawer item " + main.getResources().getResourceEntryName(id), item);
        if (!item.isShown()) throw new AssertionError("drawer item " + main.getResources().getResourceEntryName(id) + " is hidden");
        item.performClick();
        idle();
    }
}

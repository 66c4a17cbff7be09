package launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.CeoBackend;
import backend.StubServer;
import backend.ThalesBackend;

/**
 * Starts the app that the surefire execution names (system property app = thales or ceo) against
 * its backend stand-in: starts the backend, lets Robolectric create the Application, resolves the
 * MAIN/LAUNCHER activity, drives it to RESUMED, idles the main looper until the backend has been
 * quiet for a while, prints the view tree and writes target/launch-<app>.png. Not matched by the
 * *Test includes, so it only runs when asked for:
 * mvn -q -B test-compile surefire:test@default-test -Dtest=AppLauncher (3.1.0) or surefire:test@ceo (2.6.4).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Picks which app and backend are started; thales when the property is not given.
     */
    private static final String APP = System.getProperty("app", "thales");
    private static StubServer backend;

    /** Runs before Robolectric creates the Application, whose start-up already calls the backend. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Each backend listens on its own fixed port.
        if (APP.equals("ceo")) {
            backend = new CeoBackend();
            backend.start(18264);
        } else {
            // The thales backend needs the app's hash_secret string. It is read from the source
            // values, because no Application exists yet at this point.
            backend = new ThalesBackend(resString("src/main/res/values", "hash_secret"));
            backend.start(18310);
        }
        System.out.println("backend: " + backend.getClass().getSimpleName() + " at " + backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The run cannot continue without a launcher activity, so it fails here instead of later
        // on a null intent.
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Network answers come back on the main looper: idle it for four seconds at least (3.1.0's
        // launcher waits three for a stored profile), then until the backend has been quiet for one
        // (ten seconds at most).
        long start = System.currentTimeMillis();
        // Each round delivers what is queued, then sleeps about 100 ms. That is at least 40 rounds
        // before the quiet check counts, and the loop ends at 10 s even if the backend keeps
        // answering.
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        } while ((System.currentTimeMillis() < start + 4_000 || !backend.idle(1_000)) && System.currentTimeMillis() < start + 10_000);
        // Delivers answers that arrived during the last sleep.
        ShadowLooper.idleMainLooper();
        // A launcher activity that at once starts another of the app's (2.6.4: the intro) hands the screen on to it.
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null; ) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("activity: " + activity.getClass().getName() + " title=" + activity.getTitle());
        View decor = activity.getWindow().getDecorView();
        dump(decor, "");
        // Needs the decor laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target", "launch-" + APP + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** A string of the app's resources, read from its values files (the Application does not exist yet). */
    private static String resString(String dir, String name) throws Exception {
        // Only a plain value matches. A value holding markup is not found, XML escapes come back
        // undecoded, and the first file holding the name wins.
        Pattern string = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(dir), "*.xml")) {
            for (Path file : files) {
                Matcher m = string.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                if (m.find()) return m.group(1);
            }
        }
        throw new IllegalStateException("no string " + name + " in " + dir);
    }

    private static void dump(View v, String indent) {
        // Invisible and gone views are left out together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * An id without a resource entry, such as one made at run time, is printed in hex.
     */
    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}

/*
 * Watches beacon regions through the shared beacon manager and reports qualifying region entries
 * to the backend by major and minor. onStartCommand sets everything up: it stops early when the
 * device has no Bluetooth adapter, creates the API client once, connects to the beacon service,
 * starts monitoring four regions once the service is ready, and installs the entry listener. The
 * listener filters entries by region and major. It throttles majors up to 100 with a per-major
 * timestamp map, and sends majors above 100 on every entry.
 */
package nl.valsaro.ceo.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.estimote.coresdk.observation.region.beacon.BeaconRegion;
import com.estimote.coresdk.recognition.packets.Beacon;
import com.estimote.coresdk.service.BeaconManager;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.app.Application;
import nl.valsaro.ceo.net.ApiClient;

/**
 * A background service that monitors beacon regions and sends the encountered beacons to the
 * backend.
 */
public class EstimoteBeaconService extends Service {
  private static final String TAG = "estimote";

  private static final String ESTIMOTE_PROXIMITY_UUID = "71F5A5AD-2164-4EB1-B553-3D26D8C5393B";

  /**
   * All regions share one proximity UUID: region 0 matches any major, and the others match majors
   * 1, 2 and 101.
   */
  private static final BeaconRegion REGION =
      new BeaconRegion("0", UUID.fromString(ESTIMOTE_PROXIMITY_UUID), null, null);
  private static final BeaconRegion SUBREGION1 =
      new BeaconRegion("1", UUID.fromString(ESTIMOTE_PROXIMITY_UUID), 1, null);
  private static final BeaconRegion SUBREGION2 =
      new BeaconRegion("2", UUID.fromString(ESTIMOTE_PROXIMITY_UUID), 2, null);
  private static final BeaconRegion SUBREGION3 =
      new BeaconRegion("3", UUID.fromString(ESTIMOTE_PROXIMITY_UUID), 101, null);

  /**
   * Created on the first start command with the account token; later start commands reuse it.
   */
  ApiClient apiClient;

  private BeaconManager beaconManager;

  /**
   * Throttle window of 1000 * 60 * 60 = 3,600,000 ms, one hour, applied per major value.
   */
  private int minTimeBetweenUpdates = 1000 * 60 * 60;
  /**
   * Maps a beacon major to the time in ms of its last report.
   */
  private HashMap<Integer, Long> timestamps = new HashMap<Integer, Long>();

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Toast.makeText(
            EstimoteBeaconService.this, "The beacon monotoring has stopped.", Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    int result = START_STICKY;

    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    // Without a Bluetooth adapter no monitoring is set up, and the service is not restarted after
    // being killed.
    if (bluetoothAdapter == null) {
      // Device does not support Bluetooth
      result = START_NOT_STICKY;
    } else {
      Application app = (Application) getApplication();

      beaconManager = app.getBeaconManager();

      if (apiClient == null) {
        apiClient = new ApiClient(app, app.getModel().getAccountManager().getToken());
      }

      try {
        BeaconManager.ServiceReadyCallback callback =
            new BeaconManager.ServiceReadyCallback() {
              @Override
              public void onServiceReady() {
                // Monitoring can only start once the beacon service reports that it is ready, so
                // it is done inside this callback.
                beaconManager.startMonitoring(REGION);
                beaconManager.startMonitoring(SUBREGION1);
                beaconManager.startMonitoring(SUBREGION2);
                beaconManager.startMonitoring(SUBREGION3);
              }
            };

        // connect to the beacon service, monitoring starts once it is ready
        beaconManager.connect(callback);

        beaconManager.setMonitoringListener(
                new BeaconManager.BeaconMonitoringListener() {
                  @Override
                  public void onEnteredRegion(BeaconRegion region, List<Beacon> beacons) {

                    // Only the first beacon of the entry event is considered.
                    Beacon beacon = beacons.get(0);

                    // Drops region 0 entries whose beacon major is 1, 2 or 101, since those majors
                    // have their own subregions; subregion entries, and region 0 entries with
                    // other majors, pass.
                    if (!region.getIdentifier().equals("0")
                        || !(beacon.getMajor() == 1 || beacon.getMajor() == 2 || beacon.getMajor() == 101)) {

                      // Majors above 100 are sent on every entry; for example, entering region 3
                      // (major 101) always reports.
                      if (beacon.getMajor() > 100) {
                        handleSendBeacon(beacon);
                      } else {
                        // Majors up to 100 are sent at most once per window. For example, major 1
                        // seen at minute 0 is sent, seen at minute 30 is skipped, and seen at
                        // minute 61 is sent again with its timestamp reset.
                        if (!timestamps.containsKey(beacon.getMajor())
                            || System.currentTimeMillis() - timestamps.get(beacon.getMajor())
                                > minTimeBetweenUpdates) {

                          handleSendBeacon(beacon);
                          // put current system time in hashmap
                          timestamps.put(beacon.getMajor(), System.currentTimeMillis());
                        }
                      }
                    }
                  }

                  @Override
                  public void onExitedRegion(BeaconRegion region) {}
                });
      } catch (Exception e) {
        // play safe and prevent the app from crashing
        Crashlytics.logException(e);
        // Any exception while connecting or installing the listener is logged to Crashlytics, and
        // the service is then not restarted after being killed.
        result = START_NOT_STICKY;
      }
    }

    return result;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public void showNotification(String title, String message) {
    Intent notifyIntent = new Intent(this, MainActivity.class);
    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

    Intent[] intents = {notifyIntent};

    PendingIntent notifyPendingIntent =
        PendingIntent.getActivities(this, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);

    Notification notification =
        new Notification.Builder(this)
            .setSmallIcon(R.drawable.icon_app_64)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(notifyPendingIntent)
            .build();

    // Adds the default sound to the built notification; its id is fixed at 1, so a new one
    // replaces the previous one.
    notification.defaults |= Notification.DEFAULT_SOUND;

    NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    mNotifyMgr.notify(1, notification);
  }

  /**
   * Sends a beacon to the backend.
   *
   * @param beacon the beacon that was encountered and that should be send to the backend.
   */
  public void handleSendBeacon(final Beacon beacon) {

    // Both the response and any error are ignored; the caller records the timestamp whether or not
    // the send succeeds.
    apiClient
        .sendBeaconData(beacon.getMajor(), beacon.getMinor())
        .subscribe(
            beaconResponse -> {},
            error -> {});
  }
}

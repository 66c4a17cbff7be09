/*
 * Sets up the whole process when it starts: push notifications, crash reporting, the shared Model
 * and, when the device and permissions allow, the beacon service. Model and BeaconManager are also
 * handed out on demand, and each is created lazily if it is still null.
 */
package nl.valsaro.ceo.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.estimote.coresdk.service.BeaconManager;

import io.fabric.sdk.android.Fabric;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Model;
import nl.valsaro.ceo.notificare.AppReceiver;
import nl.valsaro.ceo.service.EstimoteBeaconService;

import re.notifica.Notificare;

public class Application extends MultiDexApplication {
	private BeaconManager beaconManager;
	private Model model;

	@Override
	public void onCreate() {
		super.onCreate();

		// Notificare
		setupNotificare();

		// Crashlytics
		Fabric.with(this, new Crashlytics());

		// Model
		model = new Model(getApplicationContext());

		// Beacons
		startBeaconService();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	public Model getModel() {
		if (model == null) {
			model = new Model(getApplicationContext());
		}
		return model;
	}

	public BeaconManager getBeaconManager() {
		// Null when startBeaconService skipped creation, so callers still receive a manager.
		if (beaconManager == null) {
			beaconManager = new BeaconManager(this);
		}
		return beaconManager;
	}

	private void startBeaconService() {
		// Estimote enable beacon service
		// Check if device supports Bluetooth Low Energy.
		if (Build.VERSION.SDK_INT >= 18) {
			// Before API 23 (M) location permission is granted at install time; from M on, coarse
			// location must already be granted. For example, API 26 without it skips both the
			// manager and the service.
			if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
				beaconManager = new BeaconManager(this);
				startService(new Intent(getApplicationContext(), EstimoteBeaconService.class));
			}
		}
	}

	private void setupNotificare() {
		Notificare.shared().launch(this);
		Notificare.shared().createDefaultChannel();
		Notificare.shared().setIntentReceiver(AppReceiver.class);
		Notificare.shared().setSmallIcon(R.drawable.notification);
		Notificare.shared().setNotificationAccentColor(ContextCompat.getColor(this, R.color.tmobile_pink));
	}

}

/*
 * Hosts the app's main screen: a navigation drawer in container_menu and one swappable content
 * fragment in container_main, whose transactions go on the back stack under the fragment's class
 * string. onCreate either sends the user to LoginActivity when there is no account or builds the
 * drawer and Home, then registers for push messages and routes launch intents (push flag,
 * deep-link URI, compliment, news, event or feedback extras) to the matching fragment or dialog.
 * The saved state carries the content fragment, the class string, the Play Services flag and a
 * pause time that onResume uses to force a new login. The drawer and content fragments call back
 * in through the delegate methods.
 */
package nl.valsaro.ceo.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.ContentFragmentDelegate;
import nl.valsaro.ceo.fragment.HomeFragment;
import nl.valsaro.ceo.fragment.MenuDelegate;
import nl.valsaro.ceo.fragment.NavigationDrawerFragment;
import nl.valsaro.ceo.fragment.ProfileEditFragment;
import nl.valsaro.ceo.fragment.WarnLostDataFragment;
import nl.valsaro.ceo.fragment.fanapp.EventDetailsFragment;
import nl.valsaro.ceo.fragment.fanapp.FanNewsDetailFragment;
import nl.valsaro.ceo.fragment.feedback.FeedbackInfoFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.model.json.StarVote;
import nl.valsaro.ceo.util.ViewUtil;

public class MainActivity extends BaseActivity implements ContentFragmentDelegate, MenuDelegate
{
	/**
	 * Extra key checked in onCreate to open the feedback screen; NotificationHandlerActivity also
	 * checks it to bypass opening a notification.
	 */
	public static final String SHOW_FEEDBACK = "showFeedback";
	private static final String ACTIVITY_PAYMENT = "activity_payment";
	
	/**
	 * Preference key for the version code stored with the registration id; a mismatch makes
	 * getRegistrationId discard the id.
	 */
	private static final String PROPERTY_APP_VERSION = "appVersion";
	public static final String PROPERTY_REG_ID = "registration_id";
	/**
	 * Request codes for the storage permission; onRequestPermissionsResult maps 54 to doCrop(true)
	 * and 55 to doCrop(false).
	 */
	public static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_TRUE = 54;
	public static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_FALSE = 55;
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Request code for the location permission asked in checkiBeaconPermission;
	 * onRequestPermissionsResult ignores it.
	 */
	public static final int MY_BLUETOOTH_PERMISSION = 10;

	String SENDER_ID = "YOUR_GCM_SENDER_ID";

	public static final String EXTRA_MESSAGE = "message";

	TextView mDisplay;
	GoogleCloudMessaging gcm;
	Context context;
	String regid;


	public NavigationDrawerFragment navDrawer;


	DrawerLayout drawer;

	/**
	 * The fragment last handed to onSwitchContentFragment or restored from state; onBackPressed
	 * uses it to decide whether the fragment intercepts back.
	 */
	private BaseContentFragment contentFragment;

	/**
	 * Back stack name of the shown fragment, the Class.toString() form such as "class
	 * nl.valsaro.ceo.fragment.HomeFragment"; onBackPressed compares it with HomeFragment's name.
	 */
	private String currentFragment;

	private MenuItem currentMenuItem;

	/**
	 * Set once onResume has run checkPlayServices; it is saved and restored so a recreated
	 * activity skips that check in onResume.
	 */
	boolean didGCMCheck = false;
	/**
	 * Wall-clock time in ms stamped in onSaveInstanceState; zero means no pending timeout check in
	 * onResume.
	 */
	long pauseDate = 0;

	@Override
	protected int getLayout()
	{
		return R.layout.activity_main;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// check for push notification message data
		Intent intent = getIntent();

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			Window w = getWindow();
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().setStatusBarColor(0xff000000);
		}


		// Set up the drawer.
		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

		// A fresh start builds the drawer and Home itself; on recreation the framework has already
		// re-added the drawer fragment, so it is only looked up and rewired.
		if(savedInstanceState == null)
		{
			// Verify account
			if(getModel().getAccountManager().getAccount() == null)
			{
				// Returning here skips the drawer, the push registration and intent handling until
				// the activity is created again.
				login();
				return;
			}

			navDrawer = new NavigationDrawerFragment();
			navDrawer.setMenuDelegate(this);
			drawer.setDrawerListener(navDrawer);


			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.container_menu, navDrawer);
			transaction.commit();

			onSwitchContentFragment(new HomeFragment(), false);

		}
		else
		{
			navDrawer = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.container_menu);
			navDrawer.setMenuDelegate(this);
			drawer.setDrawerListener(navDrawer);

			// onSaveInstanceState always writes pauseDate, so any restored state repeats the
			// account check before the timeout value is kept.
			if(savedInstanceState.containsKey("pauseDate"))
			{
				// Verify account
				if(getModel().getAccountManager().getAccount() == null)
				{
					login();
					return;
				}
				pauseDate = savedInstanceState.getLong("pauseDate");
			}

		}

		context = getApplicationContext();
		// Check device for Play Services APK. If check succeeds, proceed with
		//  GCM registration.
		if(checkPlayServices())
		{
			// An empty id means either nothing was stored or the app version changed since
			// storing, so a fresh registration runs; otherwise the stored id is sent again.
			regid = getRegistrationId(context);

			if(regid.isEmpty())
			{
				registerInBackground();
			}
			else
			{
				sendRegistrationIdToBackend();
			}
		}

		// Beacon monitoring (started by the Application) needs the location permission.
		checkiBeaconPermission();

		// Handle notification message
		if(intent != null)
		{
			// A push launch shows Home on top of the back stack; a launch with a data URI goes to
			// the payment deep-link handling instead.
			boolean gcm = intent.getBooleanExtra("gcm", false);
			if(gcm == true)
			{
				onSwitchContentFragment(new HomeFragment(), true);
			}
			else if(intent.getData() != null)
			{
				switchToHomeWithEventPaymentDialog(intent);
			}
			// Show dialog if compliment received
			Bundle extras = intent.getExtras();

			if(extras != null)
			{
				if(getIntent().hasExtra("4")) // TODO: Move this key ("4") somewhere else where it is more obvious!
				{
					Gson gson = new GsonBuilder().create();
					// The extra under key "4" holds a StarVote as JSON, parsed with Gson and shown
					// in a dialog.
					StarVote compliment = gson.fromJson(getIntent().getStringExtra("4"), StarVote.class);
					AlertDialog dialog = ViewUtil.createComplimentReceivedDialog(this, compliment);
					dialog.show();
				}
				else if(extras.getString("fanNews", null) != null)
				{
					// The news and event extras are id strings; showNews and showEvent parse them
					// with Integer.parseInt, which throws NumberFormatException on a non-numeric
					// value.
					String fanNewsId = extras.getString("fanNews", null);
					showNews(fanNewsId);
				}
				else if(extras.getString("event", null) != null)
				{
					String eventId = extras.getString("event", null);
					showEvent(eventId);
				}
				else if(extras.containsKey(SHOW_FEEDBACK))
				{
					onSwitchContentFragment(new FeedbackInfoFragment(), true);
				}
			}

		}
	}

	/**
	 * Fetches the event by id and on success hides the progress dialog and pushes its details
	 * fragment, keeping the back stack; any error shows an alert whose button only dismisses it.
	 */
	private void showEvent(String eventIdString)
	{
		int eventId = Integer.parseInt(eventIdString);
		getModel().getApiClient().getApiInterface().getEvent(eventId)
				.compose(bindLifecycle())
				.subscribe(event -> {
					onHideProgressDialog();
					EventDetailsFragment fragment = new EventDetailsFragment();
					fragment.setEvent(event);
					onSwitchContentFragment(fragment, true);
				}, throwable -> onShowAlertDialog(getString(R.string.error_title), getString(R.string.event_not_found_text), (dialog, which) -> dialog.dismiss()));
	}

	/**
	 * Same flow as showEvent but for a fan news item and FanNewsDetailFragment.
	 */
	private void showNews(String fanNewsIdString)
	{
		int fanNewsId = Integer.parseInt(fanNewsIdString);

		getModel().getApiClient().getApiInterface().getFanNews(fanNewsId)
				.compose(bindLifecycle())
				.subscribe(news -> {
					onHideProgressDialog();
					FanNewsDetailFragment fragment = new FanNewsDetailFragment();
					fragment.setCmsNews(news);
					onSwitchContentFragment(fragment, true);
				}, throwable -> onShowAlertDialog(getString(R.string.error_title), getString(R.string.news_not_found_text), (dialog, which) -> dialog.dismiss()));
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}

	/**
	 * For a URI whose host is activity_payment and whose id query parameter is 12, Home opens with
	 * an Event dialog for 12; a missing or non-numeric id leaves -1, and Home opens without a
	 * dialog.
	 */
	private void switchToHomeWithEventPaymentDialog(Intent intent)
	{
		Uri data = intent.getData();
		String path = data.getHost();
		String queryId = data.getQueryParameter("id");
		int id = -1;
		try
		{
			// Integer.valueOf throws NumberFormatException for both null and non-numeric text, and
			// the empty catch keeps id at -1 in both cases.
			id = Integer.valueOf(queryId);
		}
		catch(NumberFormatException e)
		{
		}
		HomeFragment homeFragment = new HomeFragment();
		if(path.equals(ACTIVITY_PAYMENT) && id != -1)
		{
			homeFragment.setDialog(Event.class, id, true);
		}
		onSwitchContentFragment(homeFragment, true);

	}

	@Override
	public void onResume()
	{
		super.onResume();

		// pauseDate is only set in onSaveInstanceState, so this runs after the activity went to
		// the background and came back.
		if(pauseDate > 0)
		{
			//if 5 minutes has elapsed, logout
			if(System.currentTimeMillis() - pauseDate > 300000)
			{
				Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
				startActivityForResult(loginIntent, 1);
			}
			pauseDate = 0;
		}

		if(!didGCMCheck)
		{
			didGCMCheck = true;
			checkPlayServices();
		}
	}

	/**
	 * Asks for coarse location on API 23 and up only when it is not granted and no rationale is
	 * due, which holds on the first request and after the user chose not to be asked again; after
	 * a plain denial nothing is shown.
	 */
	private void checkiBeaconPermission(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			if(ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
				if(!ActivityCompat.shouldShowRequestPermissionRationale(this,
						Manifest.permission.ACCESS_COARSE_LOCATION))
				{
					new AlertDialog.Builder(this)
							.setMessage(R.string.permission_ibeacon)
							.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									ActivityCompat.requestPermissions(MainActivity.this,
											new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
											MY_BLUETOOTH_PERMISSION);
								}
							}).show();
				}
			}
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		if(contentFragment != null)
		{
			// An exception from putFragment is swallowed so the rest of the state is still
			// written; without the hasContentFragment marker, restore leaves contentFragment
			// unset.
			try
			{
				getSupportFragmentManager().putFragment(outState, "contentFragment", contentFragment);
				outState.putBoolean("hasContentFragment", true);
			}
			catch(Exception e)
			{
			}
		}

		outState.putBoolean("didGCMCheck", didGCMCheck);
		if(contentFragment != null)
		{
			outState.putString("currentFragment", currentFragment);
		}
		// Stamping the time here is what arms the five-minute check in onResume.
		pauseDate = System.currentTimeMillis();
		outState.putLong("pauseDate", pauseDate);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		if(savedInstanceState != null)
		{
			// The fields are read back before super.onRestoreInstanceState, so they are set before
			// the fragment manager's state is handed to super.
			if(savedInstanceState.containsKey("hasContentFragment"))
			{
				contentFragment = (BaseContentFragment) getSupportFragmentManager().getFragment(savedInstanceState, "contentFragment");
				currentMenuItem = contentFragment.getMenuItem();
			}

			if(savedInstanceState.containsKey("didGCMCheck"))
			{
				didGCMCheck = savedInstanceState.getBoolean("didGCMCheck", false);
			}

			if(savedInstanceState.containsKey("currentFragment"))
			{
				currentFragment = savedInstanceState.getString("currentFragment", null);
			}
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onBackPressed()
	{
		// A WarnLostDataFragment can claim the back press, such as to warn about unsaved input,
		// instead of the back stack being popped.
		if(contentFragment instanceof WarnLostDataFragment && ((WarnLostDataFragment) contentFragment).isOverrideBackPressed())
		{
			((WarnLostDataFragment) contentFragment).handleBackButtonPressed();
		}
		else
		{
			FragmentManager fragmentManager = getSupportFragmentManager();
			int count = fragmentManager.getBackStackEntryCount();
			if(count > 0)
			{
				// Handle special case - closing the application when the home fragment is opened
				if(count == 1)
				{
					if(!currentFragment.equals(HomeFragment.class.toString()))
					{
						fragmentManager.popBackStack(HomeFragment.class.toString(), 0);
						onSwitchContentFragment(new HomeFragment(), false);
					}
					else
					{
						finish();
					}
					return;
				}

				// The entry below the top becomes current, because its name is the class string
				// that onSwitchContentFragment stored.
				currentFragment = fragmentManager.getBackStackEntryAt(count - 2).getName();
				currentMenuItem = contentFragment.getMenuItem();
				fragmentManager.popBackStack();

				// update contentFragment
				List<Fragment> fragments = fragmentManager.getFragments();
				// The fragment at index count - 1 of the manager's list is taken as the new
				// content fragment, and only when the list is long enough to hold that index.
				if(fragments.size() > count - 1)
				{
					contentFragment = (BaseContentFragment) fragments.get(count - 1);
					currentMenuItem = contentFragment.getMenuItem();
				}

			}
			else
			{
				finish();
			}
		}
	}

	/**
	 * Drawer menu choices switch content and then close the drawer.
	 */
	@Override
	public void onMenuSwitchFragment(BaseContentFragment fragment, boolean keepBackstack)
	{
		onSwitchContentFragment(fragment, keepBackstack);
		drawer.closeDrawers();
	}

	@Override
	public void onMenuButtonClicked()
	{
		hideKeyboard();

		boolean open = drawer.isDrawerOpen(Gravity.START);
		if(open)
		{
			drawer.closeDrawers();
		}
		else
		{
			drawer.openDrawer(Gravity.START);
		}
	}

	@Override
	public MenuItem getMenuItem()
	{
		return currentMenuItem;
	}

	/**
	 * Every content fragment gets this activity as its fragment, content and menu delegate, so it
	 * can switch, pop and read the current menu item.
	 */
	@Override
	public void onSwitchContentFragment(BaseContentFragment fragment, boolean keepBackstack)
	{
		contentFragment = fragment;
		contentFragment.setFragmentDelegate(this);
		contentFragment.setContentFragmentDelegate(this);
		contentFragment.setMenuDelegate(this);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		//pop the current entry when the back stack should not be kept
		if(!keepBackstack && fragmentManager.getBackStackEntryCount() > 0)
		{
			fragmentManager.popBackStack();
		}
		//If switching to a new fragment change navdrawer icon
		currentFragment = contentFragment.getClass().toString();
		currentMenuItem = contentFragment.getMenuItem();

		// The back stack entry is named by class string so onBackPressed can find Home by name
		// with popBackStack.
		transaction.addToBackStack(currentFragment);
		transaction.replace(R.id.container_main, contentFragment);
		transaction.commit();
	}

	@Override
	public void popFragment(BaseContentFragment fragment)
	{
		getSupportFragmentManager().popBackStack();
	}

	public void reloadNavigationDrawerAvatar()
	{
		navDrawer.reloadNavigationAvatar();
	}


	/**
	 * Returns true only when Play Services report SUCCESS; a recoverable error shows the Play
	 * Services dialog under request code 9000, and any other error finishes the activity.
	 */
	private boolean checkPlayServices()
	{
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		boolean result = true;
		if(resultCode != ConnectionResult.SUCCESS)
		{
			if(GooglePlayServicesUtil.isUserRecoverableError(resultCode))
			{
				GooglePlayServicesUtil.getErrorDialog(
						resultCode,
						this,
						PLAY_SERVICES_RESOLUTION_REQUEST
				).show();
			}
			else
			{
				finish();
			}
			result = false;
		}

		return result;
	}

	/**
	 * Returns "" when no id is stored or when the version stored with it differs from the current
	 * one: stored version 3 and installed version 4 give "".
	 */
	private String getRegistrationId(Context context)
	{
		final SharedPreferences prefs = getGCMPreferences(context);

		String registrationId = prefs.getString(PROPERTY_REG_ID, "");
		if(registrationId.isEmpty())
			registrationId = "";
		else
		{
			// Check if app was updated; if so, it must clear the registration ID
			// since the existing regID is not guaranteed to work with the new
			// app version.
			int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
			int currentVersion = getAppVersion(context);
			if(registeredVersion != currentVersion)
			{
				registrationId = "";
			}
		}

		return registrationId;
	}

	private SharedPreferences getGCMPreferences(Context context)
	{
		return getSharedPreferences(MainActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
	}

	/**
	 * Reads versionCode of this app's own package; the lookup can only fail if the package is
	 * missing, which is rethrown as unchecked.
	 */
	private static int getAppVersion(Context context)
	{
		try
		{
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			// Should never happen
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * gcm.register runs on the background thread; the backend call is posted to the UI thread, and
	 * the id is only stored after a successful register, so an IOException leaves nothing stored
	 * and the next onCreate registers again.
	 */
	private void registerInBackground()
	{
		new AsyncTask<Void, Void, String>()
		{
			@Override
			protected String doInBackground(Void... params)
			{
				String msg = "";
				try
				{
					if(gcm == null)
					{
						gcm = GoogleCloudMessaging.getInstance(context);
					}
					regid = gcm.register(SENDER_ID);
					msg = "Device registered, registration ID=" + regid;
					MainActivity.this.runOnUiThread(() -> sendRegistrationIdToBackend());

					// Persist the regID - no need to register again.
					storeRegistrationId(context, regid);
				}
				catch(IOException ex)
				{
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg)
			{
			}
		}.execute(null, null, null);
	}

	/**
	 * Saves the id together with the current version code so getRegistrationId can detect an app
	 * update; getGcmPreferences opens the same preferences file name as getGCMPreferences.
	 */
	private void storeRegistrationId(Context context, String regid)
	{
		final SharedPreferences prefs = getGcmPreferences(context);
		int appVersion = getAppVersion(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROPERTY_REG_ID, regid);
		editor.putInt(PROPERTY_APP_VERSION, appVersion);
		editor.commit();
	}

	private SharedPreferences getGcmPreferences(Context context)
	{
		return getSharedPreferences(MainActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
	}

	/**
	 * Does nothing when the model or its API client is absent; both response and error are
	 * ignored.
	 */
	private void sendRegistrationIdToBackend()
	{
		if(getModel() == null || getModel().getApiClient() == null)
		{
			return;
		}
		getModel().getApiClient()
				.executeRegisterPushTokenCall(regid)
				.compose(bindLifecycle())
				.subscribe(response -> {
				}, throwable -> {

				});
	}

	/**
	 * Request code 1 is also used by the timeout login in onResume.
	 */
	public void login()
	{
		Intent loginIntent = new Intent(this, LoginActivity.class);
		startActivityForResult(loginIntent, 1);
	}

	public void updateDrawer()
	{
		if(navDrawer != null)
			navDrawer.update();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults)
	{
		final boolean isFromGallery;
		// Only the two storage request codes continue; any other code, the location request
		// included, returns here.
		switch(requestCode)
		{
			case MY_PERMISSIONS_REQUEST_WRITE_STORAGE_TRUE:
			{
				isFromGallery = true;
				break;
			}
			case MY_PERMISSIONS_REQUEST_WRITE_STORAGE_FALSE:
			{
				isFromGallery = false;
				break;
			}
			default:
			{
				return;
			}
		}
		// If request is cancelled, the result arrays are empty.
		if(grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container_main);
			// The crop runs only if the profile edit screen is still the fragment in
			// container_main.
			if(frag != null && frag instanceof ProfileEditFragment)
				((ProfileEditFragment) frag).doCrop(isFromGallery);

		}

	}

	@Override
	public void onDestroy()
	{
		// The drawer listener is removed before super so the drawer stops referring to navDrawer
		// once the activity is gone.
		drawer.setDrawerListener(null);
		super.onDestroy();
	}

}

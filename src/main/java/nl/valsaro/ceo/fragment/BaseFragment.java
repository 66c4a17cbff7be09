/*
 * Base class for the app's fragments, tying each one to the shared Model of its hosting
 * BaseActivity and to a FragmentDelegate that carries out navigation and dialog requests. The
 * model is fetched in onCreate, its state is restored from the "model" key of the saved bundle,
 * and it is written back under the same key in onSaveInstanceState. Each resume reports the
 * subclass's tracked name to analytics and starts a Notificare session, which the matching pause
 * ends. Every helper that needs the delegate does nothing when none can be found. Subclasses
 * supply the layout, title and tracked name.
 */
package nl.valsaro.ceo.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.crashlytics.android.Crashlytics;

import nl.elmeno.android.fragment.Fragment;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.BaseActivity;
import nl.valsaro.ceo.activity.LoginActivity;
import nl.valsaro.ceo.analytics.Analytics;
import nl.valsaro.ceo.model.Model;
import nl.valsaro.ceo.model.json.ErrorResponse;

import re.notifica.Notificare;

public abstract class BaseFragment extends Fragment {
    /**
     * Resolved lazily from the host activity by getFragmentDelegate unless set explicitly; every
     * navigation and dialog helper below is a no-op while it stays null.
     */
    private FragmentDelegate fragmentDelegate;
    /**
     * Cached so onSaveInstanceState can write the model state without going back to the activity.
     */
    private Model model;

    @Override
    protected int getLayoutResource() {
        return getLayout();
    }

    public abstract int getLayout();

    public abstract String getTitle();

    public abstract String getTrackedName();

    /**
     * Lazily fetches and caches the model; the host activity must be a BaseActivity, or the cast
     * throws ClassCastException.
     */
    protected Model getModel() {
        if (model == null) {
            this.model = ((BaseActivity) getActivity()).getModel();
        }

        return model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fetched and restored before super.onCreate runs, so model state saved under "model" is
        // back in place before creation continues; a failing restore is only logged to Crashlytics
        // and creation goes on with the current model state.
        this.model = ((BaseActivity) getActivity()).getModel();

        if (savedInstanceState != null && savedInstanceState.containsKey("model")) {
            try {
                model.setStateBundle(savedInstanceState.getBundle("model"));
            } catch (Exception e) {
                Crashlytics.log(e.getMessage());
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the model state under the same "model" key that onCreate reads back.
        if (model != null) {
            outState.putBundle("model", model.getStateBundle());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics may be absent, and getTrackedName may return null, as the benefits intro and
        // submit screens do; in either case no view is tracked.
        Analytics analytics = getModel().getAnalytics();

        if (analytics != null) {
            String tracked = getTrackedName();
            if (tracked != null) {
                analytics.trackView(tracked);
            }
        }

        // Every resume marks the app foreground and starts a session, and onPause ends it, so each
        // visible period of a fragment is one session.
        Notificare.shared().setForeground(true);
        Notificare.shared().getEventLogger().logStartSession();
    }

    @Override
    public void onPause() {
        super.onPause();

        Notificare.shared().setForeground(false);
        Notificare.shared().getEventLogger().logEndSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null instead of throwing when the fragment's view has not been created yet or is
     * already gone.
     */
    public View findViewById(int resId) {
        View view = getView();
        return view != null ? view.findViewById(resId) : null;
    }

    /**
     * An explicitly set delegate wins; otherwise the activity is adopted and cached if it
     * implements FragmentDelegate, so later calls reuse it. Returns null when neither applies.
     */
    public FragmentDelegate getFragmentDelegate() {
        if (fragmentDelegate == null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof FragmentDelegate) {
                this.fragmentDelegate = (FragmentDelegate) activity;
            }
        }

        return fragmentDelegate;
    }

    public void setFragmentDelegate(FragmentDelegate fragmentDelegate) {
        this.fragmentDelegate = fragmentDelegate;
    }

    protected void switchActivity(Class<? extends BaseActivity> clazz) {
        if (getFragmentDelegate() != null) {
            getFragmentDelegate().onSwitchActivity(clazz);
        }
    }

    protected void switchActivity(Class<? extends BaseActivity> clazz, Bundle data) {
        if (getFragmentDelegate() != null) {
            getFragmentDelegate().onSwitchActivity(clazz, data);
        }
    }

    protected void showProgressDialog(int layoutRes) {
        if (getFragmentDelegate() != null) {
            getFragmentDelegate().onShowProgressDialog(layoutRes);
        }
    }

    protected void hideProgressDialog() {
        if (getFragmentDelegate() != null) {
            getFragmentDelegate().onHideProgressDialog();
        }
    }

    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener onClickListener) {
        if (getFragmentDelegate() != null) {
            getFragmentDelegate().onShowAlertDialog(title, message, onClickListener);
        }
    }

    protected void showAlertDialog(String title, String message, String buttonPos, String buttonNeg, DialogInterface.OnClickListener onClickListener) {
        if (getFragmentDelegate() != null) {
            getFragmentDelegate().onShowAlertDialog(title, message, buttonPos, buttonNeg, onClickListener);
        }
    }

    protected void showAlertDialog(ErrorResponse response, DialogInterface.OnClickListener onClickListener) {
        if (getFragmentDelegate() != null) {
            getFragmentDelegate().onShowAlertDialogWithResponse(response, onClickListener);
        }
    }

    protected void hideAlertDialog() {
        if (getFragmentDelegate() != null) {
            getFragmentDelegate().onHideAlertDialog();
        }
    }

    protected void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    public void hideKeyboard() {
        Activity activity = getActivity();

        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Allows up to 10 attempts, each 100 ms after a failed showSoftInput, so roughly one second
     * before giving up.
     */
    public void showKeyboard(final View view) {
        showKeyboard(view, 10);
    }

    private void showKeyboard(final View view, final int nrOfAttemptsLeft) {
        // Stops once attempts run out or the view is null; if requestFocus fails, no retry is
        // scheduled.
        if (nrOfAttemptsLeft > 0 && view != null) {
            if (view.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                boolean success = imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

                if (!success) {
                    // Try again in 100 ms
                    view.postDelayed(new Runnable() {
                        public void run() {
                            showKeyboard(view, nrOfAttemptsLeft - 1);
                        }
                    }, 100);
                }
            }
        }
    }

    /**
     * Shorter screen side in dp, truncated: for example 1080x1920 pixels at density 3.0 gives
     * min(1080, 1920) / 3 = 360.
     */
    public int getDisplayWidthDP() {
        Activity a = getActivity();
        float scale = a.getResources().getDisplayMetrics().density;
        return (int) (Math.min(a.getResources().getDisplayMetrics().widthPixels, a.getResources().getDisplayMetrics().heightPixels) / scale);
    }

    /**
     * The same shorter side, but in raw pixels from the default display, without density scaling.
     */
    public float getDisplayWidth() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return Math.min(outMetrics.heightPixels, outMetrics.widthPixels);
    }

    /**
     * Order: the logout screen is tracked while the account is still present, token and pin are
     * removed, then the activity is finished and the delegate is asked to open LoginActivity.
     */
    protected void logoutAccount() {
        getModel().getAnalytics().trackView(getString(R.string.analytics_screen_logout));
        getModel().getAccountManager().removeToken();
        getModel().getAccountManager().removePin();
        getActivity().finish();
        switchActivity(LoginActivity.class);
    }

    /**
     * Any button of a dialog given this listener logs the account out.
     */
    protected DialogInterface.OnClickListener getApiErrorListener(int id) {
        return (dialogInterface, i) -> BaseFragment.this.logoutAccount();
    }

    protected void trackAction(int categoryResId, int actionResId) {
        trackAction(getTrackedName(), categoryResId, actionResId);
    }

    protected void trackAction(String screenName, int categoryResId, int actionResId) {
        trackAction(getTrackedName(), categoryResId, actionResId, null);
    }

    /**
     * Resolves the category and action resource ids to strings and sends them with
     * getTrackedName() as the screen; the label is null when reached from the shorter overloads.
     */
    protected void trackAction(String screenName, int categoryResId, int actionResId, String label) {
        getModel().getAnalytics().trackEvent(getTrackedName(), getString(categoryResId), getString(actionResId), label);
    }

}

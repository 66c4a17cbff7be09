/*
 * Base for the app's activities. It takes the shared Model from the Application, carries the
 * Model's state across recreation under the "model" key, and opens and closes a Notificare session
 * on resume and pause. It also serves as the FragmentDelegate that fragments call to switch
 * activity or to show and hide dialogs. It holds at most one progress dialog and one alert dialog,
 * and showing a new one cancels the one held first. Subclasses supply getLayout, which sets the
 * content view and also answers getLayoutResource.
 */
package nl.valsaro.ceo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;

import nl.elmeno.android.activity.Activity;
import nl.valsaro.ceo.BuildConfig;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.app.Application;
import nl.valsaro.ceo.fragment.FragmentDelegate;
import nl.valsaro.ceo.model.Model;
import nl.valsaro.ceo.model.json.ErrorResponse;

import re.notifica.Notificare;

public abstract class BaseActivity extends Activity implements FragmentDelegate {
    /**
     * This is the instance obtained from the Application; only its state bundle is saved per
     * activity.
     */
    private Model model;
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Retrieve the Model
        model = ((Application) getApplication()).getModel();

        // If there is a saved instance state, restore the Model state
        if (savedInstanceState != null && savedInstanceState.containsKey("model")) {
            // A failing restore is logged to Crashlytics, and the activity continues with the
            // Model in whatever state it already had.
            try {
                model.setStateBundle(savedInstanceState.getBundle("model"));

            } catch (Exception e) {
                Crashlytics.log(e.getMessage());
            }
        }

        // Set the content view


        setContentView(getLayout());
    }

    @Override
    public void onResume() {
        super.onResume();
        Notificare.shared().setForeground(true);
        Notificare.shared().getEventLogger().logStartSession();
    }

    @Override
    public void onPause() {
        super.onPause();
        Notificare.shared().setForeground(false);
        Notificare.shared().getEventLogger().logEndSession();
    }

    /**
     * This relies on model having been set in onCreate; the bundle written here is read back in
     * onCreate and in onRestoreInstanceState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Store the model into a seperate Bundle
        outState.putBundle("model", model.getStateBundle());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // In case we loose the model, restore it again and set the state
        if(savedInstanceState.containsKey("model")) {
            // On recreation the same bundle is applied twice, once in onCreate and once here.
            model = ((Application) getApplication()).getModel();
            model.setStateBundle(savedInstanceState.getBundle("model"));
        }
    }

    @Override
    public int getLayoutResource() {
        return getLayout();
    }

    public Model getModel() {
        // This is a lazy fallback for callers that run before onCreate has set the field.
        if(model == null) {
            model = ((Application) getApplication()).getModel();

        }
        return model;
    }

    @Override
    public void onSwitchActivity(Class<? extends BaseActivity> target) {
        onSwitchActivity(target, null);
    }

    @Override
    public void onSwitchActivity(Class<? extends BaseActivity> target, Bundle bundle) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onSwitchActivity()");
            Log.d(TAG(), "Switching to activity " + target.getName());
        }

        // The current activity is not finished, so it stays below the target on the back stack; a
        // null bundle adds no extras.
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onShowProgressDialog(int resource) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onShowProgressDialog()");
        }

        if(progressDialog != null) {
            progressDialog.cancel();
        }

        // The layout is inflated with no parent, so its root layout parameters are dropped; the
        // window is sized to wrap content instead.
        View contentView = getLayoutInflater().inflate(resource, null);

        progressDialog = new ProgressDialog(this);
        progressDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // show() comes before setContentView because ProgressDialog builds its default content
        // when first shown; setting the view afterwards replaces that content with the inflated
        // layout.
        progressDialog.show();
        progressDialog.setContentView(contentView);
    }

    @Override
    public void onHideProgressDialog() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onHideProgressDialog()");
        }

        if(progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void onShowAlertDialog(String title, String message, DialogInterface.OnClickListener callback) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onShowAlertDialog()");
        }

        if(alertDialog != null) {
            alertDialog.cancel();
        }

        alertDialog = new AlertDialog.Builder(this).create();
        // A null title falls back to the generic error title, and the single neutral OK button
        // runs callback.
        alertDialog.setTitle(title == null? getString(R.string.dialog_title_error) : title);
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.dialog_button_ok), callback);
        alertDialog.show();
    }

    @Override
    public void onShowAlertDialog(String title, String message, String okText, String cancelText, DialogInterface.OnClickListener callback) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onShowAlertDialog()");
        }

        if(alertDialog != null) {
            alertDialog.cancel();
        }

        // Unlike the three-argument variant, this one passes the title as given; the negative
        // button has no listener and only dismisses the dialog.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, callback)
                .setNegativeButton(cancelText, null)
                .show();
    }

    @Override
    public void onHideAlertDialog() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onHideAlertDialog()");
        }

        if(alertDialog != null) {
            alertDialog.cancel();
            alertDialog = null;
        }
    }

    @Override
    public void onShowAlertDialogWithResponse(ErrorResponse response, DialogInterface.OnClickListener callback) {
        // A response with a null title therefore shows the generic error title.
        onShowAlertDialog(response.getTitle(), response.getMessage(), callback);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // It uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // It finishes without calling super, so the fragment back stack is not popped first.
        finish();
    }

    protected abstract int getLayout();
}

/*
 * Loads the about text from the API client when the view is created and shows a spinner dialog
 * while the request runs. On success it fills the content and link text views and sets the screen
 * title from the response. On failure it hides the spinner, shows a specific alert for an HTTP 404
 * and hands other Retrofit errors to handleRetrofitError.
 */
package nl.valsaro.ceo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.MenuItem;

import retrofit.RetrofitError;

/**
 * Shows a about fragment retrieved from the API
 *
 */
public class AboutFragment extends BaseContentFragment {

    TextView content;
    TextView link;

	@Override
	public MenuItem getMenuItem() {
		return MenuItem.ABOUT;
	}
	
	@Override
	public int getLayout() {
		return R.layout.fragment_about;
	}
	
	@Override
	public String getTitle() {
		return getString(R.string.about_title);
	}

    @Override
    public String getTrackedName() {
        return getString(R.string.about_title);
    }
	
	public AboutFragment() {
		// Required empty public constructor
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);

        // The spinner and request start only when the base class returned a view; if it returned
        // null, null is passed on and nothing is requested.
        if (v != null) {
            showProgressDialog(R.layout.dialog_spinner);
            getModel().getApiClient().getAboutCeo()
                    .compose(bindLifecycle())
                    .subscribe(p -> {
                        // Both callbacks hide the spinner first, so it is dismissed on success and
                        // on failure alike.
                        hideProgressDialog();
                        content.setText(p.getContent());
                        link.setText(p.getUrl());
                        setTitle(p.getTitle());
                    }, e -> {
                        hideProgressDialog();
                        TAG();
                        if (e instanceof RetrofitError) {
                            RetrofitError error = (RetrofitError) e;
                            // The response is null-checked because a Retrofit error raised without
                            // a response, such as a network failure, carries no status code.
                            if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
                                showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.api_error_404), null);
                            } else {
                                handleRetrofitError(e);
                            }
                        }
                    });
        }
		return v;
	}
}

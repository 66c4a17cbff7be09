/*
 * Binds the create-account fragment's email and id inputs and wires the submit button to
 * createAccount.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class CreateAccountFragment$$ViewInjector<T extends CreateAccountFragment>
        implements ButterKnife.Injector<T> {
    /**
     * target is final because the anonymous click listener captures it.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.inputEmail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.input_createaccount_email, "field 'inputEmail'"), R.id.input_createaccount_email, "field 'inputEmail'");
        target.inputId = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.input_createaccount_id, "field 'inputId'"), R.id.input_createaccount_id, "field 'inputId'");
        View view;
        // The description string appears in the error thrown when the button id is missing from
        // the layout.
        view = (View) finder.findRequiredView(source, R.id.button_createaccount_submit, "method 'createAccount'");
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not send two
        // create-account requests.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.createAccount();
                    }
                });
    }

    /**
     * Only the fields are nulled; the button keeps its listener.
     */
    @Override public void reset(T target) {
        target.inputEmail = null;
        target.inputId = null;
    }
}

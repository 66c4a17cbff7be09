/*
 * Butter Knife binder for BenefitsFormFragment. inject looks up each required view by id in the
 * source and casts it into the matching package-private field of the target. reset clears the same
 * six fields. The form fragment reads these fields in onCreateView, so injection must have run by
 * then.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BenefitsFormFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.BenefitsFormFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout lacking one of these ids makes injection fail; the
        // quoted field name is used for the failure message. The product field is bound from the
        // spinner id but typed as a TextView.
        target.addressContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, nl.valsaro.ceo.R.id.address_container, "field 'addressContainer'"), nl.valsaro.ceo.R.id.address_container, "field 'addressContainer'");
        target.inputProduct = (TextView) finder.castView((View) finder.findRequiredView(source, nl.valsaro.ceo.R.id.benefits_form_spinner, "field 'inputProduct'"), nl.valsaro.ceo.R.id.benefits_form_spinner, "field 'inputProduct'");
        target.inputCustomer = (EditText) finder.castView((View) finder.findRequiredView(source, nl.valsaro.ceo.R.id.benefits_form_input_customer, "field 'inputCustomer'"), nl.valsaro.ceo.R.id.benefits_form_input_customer, "field 'inputCustomer'");
        target.inputPhone = (EditText) finder.castView((View) finder.findRequiredView(source, nl.valsaro.ceo.R.id.benefits_form_input_phone, "field 'inputPhone'"), nl.valsaro.ceo.R.id.benefits_form_input_phone, "field 'inputPhone'");
        target.inputEmail = (EditText) finder.castView((View) finder.findRequiredView(source, nl.valsaro.ceo.R.id.benefits_form_input_email, "field 'inputEmail'"), nl.valsaro.ceo.R.id.benefits_form_input_email, "field 'inputEmail'");
        target.inputAddress = (EditText) finder.castView((View) finder.findRequiredView(source, nl.valsaro.ceo.R.id.benefits_form_input_address, "field 'inputAddress'"), nl.valsaro.ceo.R.id.benefits_form_input_address, "field 'inputAddress'");
    }

    /**
     * Nulls every field set in inject, so the fragment keeps no references to views after its view
     * is torn down.
     */
    @Override public void reset(T target) {
        target.addressContainer = null;
        target.inputProduct = null;
        target.inputCustomer = null;
        target.inputPhone = null;
        target.inputEmail = null;
        target.inputAddress = null;
    }
}

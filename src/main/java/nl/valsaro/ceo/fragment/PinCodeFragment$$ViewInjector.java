/*
 * Binds the PIN screen's views onto a PinCodeFragment and releases them again. inject looks up
 * each required view by id in the source, casts it to the field's type and assigns it. It wires
 * the skip button to onClickSkip through a debouncing click listener and gathers the five PIN dot
 * images into one array, in order. reset nulls the same fields so the fragment no longer holds
 * those views; it does not touch the skip button's listener.
 */
package nl.valsaro.ceo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import nl.valsaro.ceo.R;

public class PinCodeFragment$$ViewInjector<T extends nl.valsaro.ceo.fragment.PinCodeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView requires the id to exist in the source, and the quoted text identifies the
    // field in the error it raises otherwise; castView checks the view against the field's
    // declared type.
    target.logoImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_logo, "field 'logoImage'"), R.id.image_logo, "field 'logoImage'");
    target.pincodeForgotContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pincode_forgot_container, "field 'pincodeForgotContainer'"), R.id.pincode_forgot_container, "field 'pincodeForgotContainer'");
    target.pincodeContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_pincode_container, "field 'pincodeContainer'"), R.id.no_pincode_container, "field 'pincodeContainer'");
    target.everything = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.entire_view, "field 'everything'"), R.id.entire_view, "field 'everything'");
    target.forgotButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.button_pincode_forgot, "field 'forgotButton'"), R.id.button_pincode_forgot, "field 'forgotButton'");
    target.helpText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.label_pincode_help, "field 'helpText'"), R.id.label_pincode_help, "field 'helpText'");
    target.input_password = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.input_password, "field 'input_password'"), R.id.input_password, "field 'input_password'");
    ((View) finder.findRequiredView(source, R.id.button_skip, "method 'onClickSkip'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSkip(p0);
      }
    });
    // Array order runs from image_password1 to image_password5, so imageViews[i] is the dot for
    // digit i+1. PinCodeFragment relies on that index-to-position mapping.
    target.imageViews = ButterKnife.Finder.arrayOf(new ImageView[] {(ImageView) finder.findRequiredView(source, R.id.image_password1, "field 'imageViews'"), (ImageView) finder.findRequiredView(source, R.id.image_password2, "field 'imageViews'"), (ImageView) finder.findRequiredView(source, R.id.image_password3, "field 'imageViews'"), (ImageView) finder.findRequiredView(source, R.id.image_password4, "field 'imageViews'"), (ImageView) finder.findRequiredView(source, R.id.image_password5, "field 'imageViews'")});
  }

  @Override public void reset(T target) {
    target.logoImage = null;
    target.pincodeForgotContainer = null;
    target.pincodeContainer = null;
    target.everything = null;
    target.forgotButton = null;
    target.helpText = null;
    target.input_password = null;
    target.imageViews = null;
  }
}

/*
 * Callbacks a host implements for fragments: switching activities with or without a Bundle,
 * showing and hiding a progress dialog by layout resource, and showing alert dialogs from plain
 * text, custom button labels or an ErrorResponse.
 */
package nl.valsaro.ceo.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import nl.valsaro.ceo.activity.BaseActivity;
import nl.valsaro.ceo.model.json.ErrorResponse;

public interface FragmentDelegate {

    void onSwitchActivity(Class<? extends BaseActivity> activityClass);

    void onSwitchActivity(Class<? extends BaseActivity> activityClass, Bundle bundle);

    void onShowProgressDialog(int layoutResId);

    void onHideProgressDialog();

    void onShowAlertDialog(String title, String message, DialogInterface.OnClickListener listener);

    void onShowAlertDialog(String title, String message, String buttonText, String cancelText, DialogInterface.OnClickListener listener);

    void onShowAlertDialogWithResponse(ErrorResponse response, DialogInterface.OnClickListener listener);

    void onHideAlertDialog();
}

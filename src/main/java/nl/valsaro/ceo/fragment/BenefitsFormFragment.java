/*
 * Collects a product choice and customer details and submits them as a friends benefit request.
 * The product list is copied from the model's product repository on create. Tapping the product
 * field opens a list dialog, and picking an entry opens ProductDetailsFragment with this fragment
 * as listener; its onSelected stores the product, which onResume writes back into the field and
 * uses to show the address row. The contact button fills name, phone and email from the address
 * book once READ_CONTACTS is granted. A successful submit stores the returned credits on the
 * account and moves to BenefitsSubmitFragment, and leaving with entered data asks for confirmation
 * first.
 */
package nl.valsaro.ceo.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.Product;
import nl.valsaro.ceo.model.Extra;

public class BenefitsFormFragment extends BaseContentFragment implements WarnLostDataFragment {

    /**
     * Snapshot taken in onCreate; later repository changes appear only when the fragment is
     * created again.
     */
    private List<Product> productList;
    /**
     * Survives view recreation, so onCreateView and onResume can restore the product field's text
     * from it.
     */
    private Product selectedProduct;

    /**
     * The bound views are package-private so the generated injector can assign them, and they are
     * null after its reset.
     */
    LinearLayout addressContainer;

    TextView inputProduct;

    EditText inputCustomer;

    EditText inputPhone;

    EditText inputEmail;

    EditText inputAddress;
    /**
     * Reported by isOverrideBackPressed; stays true until backToPrevious clears it just before
     * triggering the activity's own back handling.
     */
    private boolean overrideBackPressed = true;

    @Override
    public boolean isOverrideBackPressed() {
        return overrideBackPressed;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_benefits_form;
    }

    @Override
    public String getTitle() {
        return getString(R.string.benefits_form_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_benefits_submit_tracking_name);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.BENEFITS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copied into a new list so the dialog indexes used in the click handler refer to a fixed
        // order.
        productList = new ArrayList<>(getModel().getProductRepository().getValues());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inputProduct is used right after this call, so the views must already be bound when
        // super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (selectedProduct != null) {
            inputProduct.setText(selectedProduct.getName());
        } else {
            inputProduct.setText("");
        }

        inputProduct.setOnClickListener(v -> BenefitsFormFragment.this.showProductSelectionDialog());

        Button button = (Button) view.findViewById(R.id.benefits_form_button);
        // Both buttons share one listener that branches on the clicked view's id.
        button.setOnClickListener(getOnClickListener());

        Button contactButton = (Button) view.findViewById(R.id.benefits_form_button_contact);
        contactButton.setOnClickListener(getOnClickListener());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies a product chosen on the details screen, since onSelected only stores it; the
        // address row is only ever made visible here, never hidden.
        if (selectedProduct != null) {
            setSelectedProduct(selectedProduct);

            if (selectedProduct.hasExtraField()) {
                addressContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void showProductSelectionDialog() {
        // Does nothing when the product list was never loaded.
        if (productList != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.benefits_form_label_product_benefit_choose);

            int length = productList.size();
            boolean[] choices = new boolean[length];

            for (int i = 0; i < length; i++) {
                Product product = productList.get(i);
                choices[i] = selectedProduct == product;
            }

            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity(), R.layout.item_spinner);
            spinnerAdapter.setItems(productList);

            // A tap does not select the product directly: it opens the details screen, which
            // reports the choice back through onSelected.
            builder.setAdapter(spinnerAdapter, (dialogInterface, i) -> {
                Product p = productList.get(i);
                showWebview(p);
            });

            AlertDialog dialog = builder.create();

            // The same adapter is set on the dialog's ListView to apply single choice mode, no
            // dividers and medium padding.
            ListView lv = dialog.getListView();
            lv.setAdapter(spinnerAdapter);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lv.setDivider(null);
            lv.setDividerHeight(-1);

            int padding = (int) getResources().getDimension(R.dimen.spacing_medium);
            lv.setPadding(padding, padding, padding, padding);

            dialog.show();
        }
    }

    /**
     * Needs the fragment's view to exist, because findViewById returns null without one.
     */
    protected void setSelectedProduct(Product product) {
        this.selectedProduct = product;

        TextView textView = (TextView) findViewById(R.id.benefits_form_spinner);

        if (this.selectedProduct != null) {
            textView.setText(selectedProduct.getName());
        } else {
            textView.setText("");
        }
    }

    private View.OnClickListener getOnClickListener() {

        return view -> {
            switch (view.getId()) {
                case R.id.benefits_form_button_contact:

                    // Picks a contact only when the permission is already held. Otherwise
                    // permission is requested, and the user must tap again.
                    if (ActivityCompat.checkSelfPermission(BenefitsFormFragment.this.getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        trackAction(R.string.analytics_screen_benefits_details_category, R.string.analytics_screen_benefits_details_choose_contact);
                        startPickContact();
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
                    }

                    break;

                // Any other id, which here is the submit button, sends the form.
                default:
                    executeFriendsBenefitCall();
                    break;
            }
        };
    }

    private void executeFriendsBenefitCall() {
        // Without a selected product the submit tap is ignored with no message.
        if (selectedProduct != null) {
            hideKeyboard();

            String name = inputCustomer.getText().toString();
            String phone = inputPhone.getText().toString();
            String email = inputEmail.getText().toString();
            String benefitId = String.valueOf(selectedProduct.getId());
            // The address is sent as an empty string unless the product asks for the extra field.
            String address = "";

            if (selectedProduct.hasExtraField()) {
                address = inputAddress.getText().toString();
            }

            showProgressDialog(R.layout.dialog_spinner);

            getModel().getApiClient().executeFriendsBenefitsCall(name, phone, email, benefitId, address).compose(bindLifecycle()).subscribe(jsonObject -> {

                // The progress dialog is hidden on both the success path and the error path.
                hideProgressDialog();

                getModel().getAnalytics().trackEvent(getString(R.string.analytics_screen_benefits_submit_category), getString(R.string.analytics_screen_benefits_submit_action), selectedProduct.getName(), selectedProduct.getCost() + "");

                // A missing status defaults to 0 and is handled as a rejection, in which case the
                // server's title and message are shown in an alert.
                int status = jsonObject.optInt("status", 0);
                String title = jsonObject.optString("title");
                String message = jsonObject.optString("message");

                if (status != 0) {
                    // A missing credits value sets the account's credits to 0.
                    int credits = jsonObject.optInt("credits", 0);

                    getModel().getAccountManager().getAccount().setCredits(credits);

                    // Credits are stored before this fragment is created, so its onCreate reads
                    // the updated balance; title and message are set before it is shown.
                    final BenefitsSubmitFragment fragment = new BenefitsSubmitFragment();
                    fragment.setDialogTitle(title);
                    fragment.setDialogMessage(message);

                    switchContentFragment(fragment, false);
                } else {
                    showAlertDialog(title, message, null);
                }

            }, throwable -> {
                hideProgressDialog();
                handleRetrofitError(throwable);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick result is handled; cancelled results and other request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Extra.REQUEST_CONTACT_PICK) {
                Uri contactUri = data.getData();
                String number = "";

                Cursor cursor;
                cursor = getActivity().getContentResolver().query(contactUri, null, null, null, null);
                // Proceeds when the contact cursor has a first row; otherwise an address book
                // error is shown.
                if (!cursor.moveToFirst() == false) {

                    // The numeric contact id becomes a string because the phone and email queries
                    // take it as a selection argument.
                    String contactID = "" + cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    number = retrieveContactNumber(contactID);
                    String email = retrieveContactEmail(contactID);

                    String name;
                    if (!cursor.isNull(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    } else {
                        name = "";
                    }

                    inputPhone.setText(number);
                    inputEmail.setText(email);
                    inputCustomer.setText(name);
                    cursor.close();
                } else {
                    showAlertDialog(getString(R.string.dialog_title_error), getString(R.string.dialog_addressbook_no_access), null);
                }
            }
        }
    }

    private String retrieveContactNumber(String contactID) {
        String contactNumber = "";
        // Only numbers of mobile type are queried, and the first row is taken; the result keeps
        // only digits and plus signs, so "+12 (3) 45-6" becomes "+123456", and it is empty when
        // there is no match.
        Cursor cursorPhone = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?" + " AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, new String[]{contactID}, null);

        if (cursorPhone.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        cursorPhone.close();

        return contactNumber.replaceAll("[^0-9+]", "");
    }

    private String retrieveContactEmail(String contactID) {
        String email = "";
        ContentResolver cr = getActivity().getContentResolver();

        Cursor cursorEmail = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactID}, null);

        // Walks every email row, so the last one is kept; the result is trimmed and is empty when
        // the contact has none.
        while (cursorEmail.moveToNext()) {
            email = cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
        }

        cursorEmail.close();
        return email.trim();
    }

    private void showWebview(Product product) {
        ProductDetailsFragment detailsFragment = new ProductDetailsFragment();
        detailsFragment.setProduct(product);
        // The details screen calls back into onSelected on this fragment.
        detailsFragment.setListener(BenefitsFormFragment.this);

        switchContentFragment(detailsFragment, true);
    }

    @Override
    public void onSelected(Object object) {
        // Callback from the details screen; anything other than a Product throws
        // ClassCastException here.
        selectedProduct = (Product) object;
    }

    @Override
    public void handleBackButtonPressed() {
        hideKeyboard();

        // Asks before discarding the form; the cancel button leaves the user on it.
        if (wasInformationEntered()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.question_dialog_title))
                    .setMessage(getString(R.string.question_dialog_message))
                    .setPositiveButton(getString(R.string.question_dialog_ok), (dialog, which) -> backToPrevious())
                    .setNegativeButton(getString(R.string.question_dialog_cancel), (dialog, which) -> {
                    })
                    .show();
        } else {
            backToPrevious();
        }
    }

    private boolean wasInformationEntered() {
        // False while any input view is unbound; otherwise true once a product is chosen or any of
        // the four text fields is non-empty, so typing only an email counts.
        return inputCustomer != null && inputPhone != null && inputEmail != null && inputAddress != null &&
                (selectedProduct != null || !inputCustomer.getText().toString().isEmpty() || !inputPhone.getText().toString().isEmpty() || !inputEmail.getText().toString().isEmpty() || !inputAddress.getText().toString().isEmpty());
    }

    @Override
    public void backToPrevious() {
        overrideBackPressed = false;
        getActivity().onBackPressed();
    }

    class SpinnerAdapter extends BaseAdapter<Product> {

        public SpinnerAdapter(Context context, int layoutResource) {
            super(context, layoutResource);
        }

        @Override
        public long getItemId(int index) {
            // Uses the product id as the list item id.
            Product product = getItem(index);
            return product.getId();
        }

        @Override
        protected void fillView(View view, Product product) {
            TextView nameLabel = (TextView) view.findViewById(R.id.label_name);
            // 12 sp text with the sub-name label hidden, so each row shows only the product name.
            nameLabel.setTextSize(12);
            nameLabel.setText(product.getName());

            TextView subNameLabel = (TextView) view.findViewById(R.id.label_sub_name);
            subNameLabel.setVisibility(View.GONE);
        }
    }
}

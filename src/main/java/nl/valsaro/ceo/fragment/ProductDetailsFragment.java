/*
 * Shows one product's details in a web view and lets the user pick that product. The caller hands
 * in the product and a selection listener before display. The Icicle annotation keeps the product
 * in saved state, while the listener has no such annotation. On each resume the page loads from
 * the API base URL plus the product id, or the fragment removes itself when no product is set.
 */
package nl.valsaro.ceo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import icepick.Icicle;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.listener.OnItemSelectedListener;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.Product;
import nl.valsaro.ceo.view.PanelButton;

public class ProductDetailsFragment extends BaseContentFragment {

    WebView webview;
    PanelButton pickBenefitButton;
    @Icicle
    Product product;
    private OnItemSelectedListener listener;

    @Override
    public int getLayout() {
        return R.layout.fragment_product_details;
    }

    /**
     * Falls back to a generic product label while no product is set.
     */
    @Override
    public String getTitle() {
        return product != null ? product.getName() : getString(R.string.question_label_product);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_product_details_tracking_name);
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.BENEFITS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if(v != null) {
            pickBenefitButton.setButton(R.drawable.buy_icon, getString(R.string.product_details_button_text));
            // A tap reports the product to the listener and then pops back to the previous screen.
            // The click calls the listener without a null check, so setListener is expected before
            // any tap.
            pickBenefitButton.setOnClickListener(view -> {
                listener.onSelected(product);
                getFragmentManager().popBackStack();
            });
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadProductDetails();
    }

    private void loadProductDetails() {

        if(product == null){
            popFragment(this);

        }else {
            // Example: product id 12 gives the api_base string followed by "product/12".
            String url = getString(R.string.api_base) + "product/" + product.getId();
            webview.loadUrl(url);
        }

    }

}

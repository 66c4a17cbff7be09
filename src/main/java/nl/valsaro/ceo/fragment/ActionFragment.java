/*
 * Shows the stored details of a single action, either a question or a credit action, on the
 * question form layout made read-only. onCreate reads the action id and title from the fragment
 * arguments, and onResume either requests the details from the API client or redraws details it
 * already holds. The request's success handler builds an ActionDetails and passes it to
 * updateView. updateView fills the bound fields, hides the form's editing controls, picks the
 * question or credits panel and loads up to three thumbnails. The scroll container stays invisible
 * from onCreateView until updateView has filled it.
 */
package nl.valsaro.ceo.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.analytics.Analytics;
import nl.valsaro.ceo.model.ActionDetails;
import nl.valsaro.ceo.model.MenuItem;

import org.json.JSONException;

public class ActionFragment extends BaseContentFragment {

    private static final int IMAGE_SIZE_PIXELS = 2097152;
    private static final int THUMBNAIL_SIZE = 80; // Not used
    /**
     * Bound by ActionFragment$$ViewInjector.inject and cleared by its reset; updateView assumes
     * they are set.
     */
    LinearLayout infoLayout;
    TextView infoLabel;
    Button fromAddressBook;
    TextView questionSubject;
    LinearLayout questionSubjectLayout;
    View descriptionOfQuestionLabel;
    View descriptionOfQuestionSeparator;
    TextView customerReceivedCopyText;
    View labelImages;
    View separatorImages;
    EditText inputCustomer;
    EditText inputPhone;
    EditText inputPhoneOther;
    EditText inputEmail;
    EditText inputMessage;
    /**
     * Five entries each, in matching order: index i of all three lists belongs to the same extra
     * question row.
     */
    List<LinearLayout> extraLayoutsList;
    List<TextView> extraTextViewsList;
    List<EditText> extraTextFields;
    /**
     * Null until the details request succeeds; onResume uses it to choose between fetching and
     * redrawing, so resuming again reuses the loaded details.
     */
    ActionDetails item;
    String id;

    String title;
    /**
     * Thumbnail edge in pixels, set in updateView before any loadImageView call and used as both
     * width and height of the Picasso resize.
     */
    private int imageSize;

    @Override
    public int getLayout() {
        return R.layout.fragment_question;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getTrackedName() {
        return null;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.QUESTION;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with a Bundle; a
        // missing "id" or "title" key yields null.
        id = getArguments().getString("id");
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Hide content until the details are shown
        View scrollView = view.findViewById(R.id.container_scrollview);
        if (scrollView != null) scrollView.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        setTitle(title);

        // If the model or its API client is missing, nothing is requested and the content stays
        // invisible.
        if (item == null) {
            if (getModel() != null && getModel().getApiClient() != null) executeUpdateCall();
        } else {
            updateView();
        }
    }

    /**
     * Execute retrofit client actionDetails call and handle 'success' or 'failure' response
     */
    private void executeUpdateCall() {

        // The spinner is shown before the request, and both the success and the error callback
        // hide it.
        showProgressDialog(R.layout.dialog_spinner);
        getModel().getApiClient().executeActionDetailsCall(id).compose(bindLifecycle()).subscribe(success -> {
            // Request successful
            hideProgressDialog();
            try {
                // The requested id is added to the response object before parsing, so
                // ActionDetails receives it along with the returned fields. If put or parsing
                // throws, item stays null and updateView does nothing, which leaves the content
                // hidden.
                success.put("id", id);
                item = new ActionDetails(success);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            updateView();
        }, error -> {
            // Request failed
            hideProgressDialog();
            handleRetrofitError(error);
        });
    }

    private void updateView() {
        if (item != null) {
            // These listeners read item at click time, so they use whatever details are held then.
            inputPhone.setOnClickListener(view -> phone(item.getPhone()));
            inputEmail.setOnClickListener(view -> email(item.getEmail()));
            inputCustomer.setText(item.getCustomerName());
            inputPhone.setText(item.getPhone());
            inputEmail.setText(item.getEmail());
            // Extra phone number ?
            if (item.getPhoneSecondary() != null) {
                inputPhoneOther.setOnClickListener(view -> phone(item.getPhoneSecondary()));
                inputPhoneOther.setText(item.getPhoneSecondary());
            } else {
                // Without a secondary number, the whole other-phone panel is removed from the
                // layout, not just the field.
                findViewById(R.id.question_input_phone_other_panel).setVisibility(View.GONE);
            }

            // TODO are these (question: not credit action) view items also to be set to non focusable ?
            for (View view : getViewsByTag((ViewGroup) getView(), "input_field")) {
                view.setFocusable(false);
                if (view instanceof EditText) {
                    ((TextView) view).setHint("");
                }
            }

            Analytics analytics = getModel().getAnalytics();
            // Both branches hide the address-book button. A credit action swaps the question panel
            // for the credits panel and tracks the benefits screen. A question keeps the question
            // panel and fills its category, subcategory, extra questions and description.
            if (item.isCreditAction()) {
                // Credit action
                if (analytics != null)
                    analytics.trackView(getString(R.string.analytics_screen_benefits_details_tracking_name));

                ((TextView) findViewById(R.id.question_product)).setText(item.getName());
                ((TextView) findViewById(R.id.question_date)).setText(format.format(item.getCreated()));
                View questionPanel = findViewById(R.id.question_panel);
                View creditsPanel = findViewById(R.id.credits_panel);

                // Hide buttons
                fromAddressBook.setVisibility(View.GONE);

                // Hide the question panel
                questionPanel.setVisibility(View.GONE);

                creditsPanel.setVisibility(View.VISIBLE);
            } else {
                // Question
                if (analytics != null)
                    analytics.trackView(getString(R.string.analytics_screen_question_details_tracking_name));

                // Hide buttons
                fromAddressBook.setVisibility(View.GONE);

                descriptionOfQuestionLabel.setVisibility(View.GONE);
                descriptionOfQuestionSeparator.setVisibility(View.GONE);
                customerReceivedCopyText.setVisibility(View.GONE);
                questionSubjectLayout.setOrientation(LinearLayout.HORIZONTAL);
                questionSubject.setVisibility(View.VISIBLE);
                questionSubject.setText(item.getCategory().getName());
                if (item.getExtraQuestions() != null) {
                    // Rows are shown only for existing extra questions; with two questions, rows 1
                    // and 2 become visible and rows 3 to 5 keep the visibility the layout gives
                    // them. Answers are read at the same index i as the questions.
                    for (int i = 0; i < item.getExtraQuestions().size(); i++) {
                        extraLayoutsList.get(i).setVisibility(View.VISIBLE);
                        extraTextViewsList.get(i).setText(item.getExtraQuestions().get(i));
                        extraTextFields.get(i).setText(item.getExtraAnswers().get(i));
                    }
                }
                TextView subjectView = (TextView) findViewById(R.id.question_subject);
                subjectView.setText(item.getSubCategory().getName());
                subjectView.setGravity(Gravity.CENTER_VERTICAL);
                inputMessage.setText(item.getDescription());
            }

            findViewById(R.id.question_button_add_image).setVisibility(View.GONE);
            findViewById(R.id.question_submit_panel).setVisibility(View.GONE);

            String[] imageUrls = item.getImages();
            // Label and separator start hidden; loadImageView shows them again on the first
            // non-empty URL, so with no images they stay hidden.
            labelImages.setVisibility(View.GONE);
            separatorImages.setVisibility(View.GONE);
            // getDimension returns pixels as a float, which is truncated here; for example, a 40dp
            // dimension at density 1.5 gives 60.
            imageSize = (int) getResources().getDimension(R.dimen.thumbnail_size);

            for (int i = 0; i < imageUrls.length; i++) {

                // Only indices 0 to 2 map to the three image views; any further URL falls to
                // default and is skipped.
                switch (i) {
                    case 0:
                        loadImageView(imageUrls[i], (ImageView) findViewById(R.id.question_image_1));
                        break;
                    case 1:
                        loadImageView(imageUrls[i], (ImageView) findViewById(R.id.question_image_2));
                        break;
                    case 2:
                        loadImageView(imageUrls[i], (ImageView) findViewById(R.id.question_image_3));
                        break;
                    default:
                        break;
                }
                // TODO Handle more than 3 images / replaced images
            }

            // Restore view visibility
            View scrollView = findViewById(R.id.container_scrollview);
            if (scrollView != null) scrollView.setVisibility(View.VISIBLE);
        }

    }

    private View getActionGroupTitle(String title) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_action_title, null);
        TextView textTitle = (TextView) v.findViewById(R.id.label_title);
        textTitle.setText(title);
        return v;
    }

    /**
     * Returns null when value is null or empty, so callers must check before adding the row. A
     * titleRsourceId of zero or less means no title: the title view is hidden but keeps a width of
     * 20dp, so values line up with titled rows.
     */
    private View getActionPropertyView(int titleRsourceId, String value) {
        View v = null;
        if (value != null && value.length() > 0) {
            v = getActivity().getLayoutInflater().inflate(R.layout.item_action_value, null);

            TextView textTitle = (TextView) v.findViewById(R.id.label_title);
            TextView textValue = (TextView) v.findViewById(R.id.label_value);

            if (titleRsourceId > 0) {
                textTitle.setText(titleRsourceId);
            } else {
                textTitle.setVisibility(View.INVISIBLE);

                float sizeInDp = 20;
                // At a density of 2.0, the 20dp width becomes 40 pixels, cast down from the float
                // result.
                int dpAsPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDp, getResources().getDisplayMetrics());
                ViewGroup.LayoutParams params = textTitle.getLayoutParams();
                params.width = dpAsPixels;
                textTitle.setLayoutParams(params);
            }

            textValue.setText(value);
        }

        return v;
    }

    private View getActionImageView(String imageUrl) {
        View view = null;

        // Returns null for a null or empty URL; otherwise the row is returned at once and the
        // bitmap is filled in later, when the loader's callback fires.
        if (imageUrl != null && imageUrl.length() > 0) {
            view = getActivity().getLayoutInflater().inflate(R.layout.item_action_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            ImageLoader loader = ImageLoader.getInstance();
            ImageLoadingListener imageLoadinglistener = new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    imageView.setImageBitmap(loadedImage);
                }
            };

            // NonViewAware inside: the bitmap is set by hand in onLoadingComplete.
            loader.loadImage(imageUrl, imageLoadinglistener);
        }
        return view;
    }

    /**
     * Picasso loads asynchronously: the view is made visible at once and later receives a
     * centre-cropped square of imageSize pixels. A null or empty URL leaves the view and the label
     * untouched.
     */
    private void loadImageView(String url, ImageView imageView) {
        if (url != null && url.length() > 0) {
            Picasso.with(getActivity()).load(Uri.parse(url)).resize(imageSize, imageSize).centerCrop().into(imageView, null);
            imageView.setVisibility(View.VISIBLE);

            // If at least 1 image is present, show images label
            if (labelImages.getVisibility() == View.GONE) {
                labelImages.setVisibility(View.VISIBLE);
                separatorImages.setVisibility(View.VISIBLE);
            }
        }
    }

}

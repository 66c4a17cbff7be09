/*
 * Builds form rows for Question objects and later reads the answers back as JSON. createField
 * picks a text row for type 1 or a multiple-choice row for type 2. Every row's EditText is tagged
 * with its question name, and createJSONArrayFromFields finds the answers through those tags. So
 * rows must be built and attached to the fragment's view before answers are collected. A
 * multiple-choice EditText opens a single-choice dialog and receives the chosen option as its
 * text.
 */
package nl.valsaro.ceo.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.model.Question;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract class that provides methods to show and store questions inside a layout.
 *
 */
public abstract class AbstractPollFragment extends BaseContentFragment {


    /**
     * Names of required questions, appended each time a required row is built; nothing in this
     * class removes entries, so building a form twice keeps duplicates.
     */
    protected List<String> requiredFields = new ArrayList<>();

    /**
     * JSON keys written for every answered question by createJSONArrayFromFields.
     */
    private static final String KEY_FIELDNAME = "name";
    private static final String KEY_VALUE = "value";
    private static final String KEY_SORT = "sort";


    /**
     * The row is inflated without attaching it, so the caller must add it to a parent. The layout
     * must contain R.id.text and R.id.spinner.
     */
    protected LinearLayout createMultipleChoiceField(final Question field, LayoutInflater inflater, ViewGroup container, int layoutResId) {
        LinearLayout view = (LinearLayout) inflater.inflate(layoutResId, container, false);
        TextView title = (TextView) view.findViewById(R.id.text);
        final EditText editText = (EditText) view.findViewById(R.id.spinner);

        title.setText(field.getName());

        if(field.isRequired()) {
            requiredFields.add(field.getName());
            editText.setHint(getString(R.string.general_label_required));
        } else {
            editText.setHint(getString(R.string.general_label_optional));
        }

        // The EditText works as a picker: a tap opens the option dialog, which writes the choice
        // back into this field.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSingleChoiceSelectionDialog((EditText) view, field.getOptions());
            }
        });
        // The question name is the lookup key for reading the answer, so names should be unique;
        // findViewWithTag returns the first match.
        editText.setTag(field.getName());
        return view;
    }

    protected LinearLayout createMultipleChoiceField(Question field, LayoutInflater inflater, ViewGroup container) {
        return createMultipleChoiceField(field, inflater, container, R.layout.item_application_multiplechoice_field);
    }

    /**
     * Same pattern as the multiple-choice row, but the layout must contain R.id.edit_text and the
     * user types the answer directly.
     */
    protected LinearLayout createTextField(Question field, LayoutInflater inflater, ViewGroup container, int layoutResId) {
        LinearLayout view = (LinearLayout) inflater.inflate(layoutResId, container, false);
        TextView title = (TextView) view.findViewById(R.id.text);
        EditText editText = (EditText) view.findViewById(R.id.edit_text);

        title.setText(field.getName());

        if(field.isRequired()) {
            requiredFields.add(field.getName());
            editText.setHint(getString(R.string.general_label_required));
        } else {
            editText.setHint(getString(R.string.general_label_optional));
        }
        editText.setTag(field.getName());
        return view;
    }

    protected LinearLayout createTextField(Question field, LayoutInflater inflater, ViewGroup container) {
        return createTextField(field, inflater, container, R.layout.item_application_textfield);
    }


    /**
     * Any type other than 1 or 2 returns null, so callers must check before adding the row.
     */
    protected LinearLayout createField(Question formField, LayoutInflater inflater, ViewGroup container) {
        LinearLayout view = null;
        // type 1 is a text field, type 2 a multiple choice field
        if(formField.getType() == 1) {
            view = createTextField(formField, inflater, container);
        } else if(formField.getType() == 2) {
            view = createMultipleChoiceField(formField, inflater, container);
        }
        return view;
    }

    /**
     * Show an dialog with possible options and store the selected option in the given field.
     * @param formField the field that receives the selected option
     * @param items the options to choose from
     */
    protected void showSingleChoiceSelectionDialog(EditText formField, List<String> items) {
        AlertDialog.Builder selectDialog = new AlertDialog.Builder(getActivity());
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), R.layout.item_spinner);
        adapter.setItems(items);
        // The position indexes the same list shown in the dialog. For example, with options
        // ["Yes", "No"], tapping the second row sets the field text to "No".
        selectDialog.setAdapter(adapter, (dialog, position) -> {
            setAnswer(formField, items.get(position));
        });
        AlertDialog alert = selectDialog.create();
        ListView listView = alert.getListView();
        // The adapter is set on the builder so clicks reach the listener, and again on the created
        // list view, whose look is changed below.
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Dividers are removed and the list is padded by spacing_medium on every side.
        listView.setDivider(null);
        listView.setDividerHeight(-1);
        int listPadding = (int) getResources().getDimension(R.dimen.spacing_medium);
        listView.setPadding(listPadding, listPadding, listPadding, listPadding);
        alert.show();
    }

    private void setAnswer(EditText answer, String value) {
        answer.setText(value);
    }

    /**
     * Throws when the fragment has no view. Questions without a tagged EditText, or with empty
     * text, are skipped, and required fields are not checked here. For example, question "Age"
     * with sort 3 and text "42" becomes {"name":"Age","value":"42","sort":3}.
     */
    protected JSONArray createJSONArrayFromFields(List<Question> fields) throws JSONException {
        JSONArray array = new JSONArray();

        if(getView() == null) {
            throw new RuntimeException("getView() returned null");
        }

        for(Question field : fields) {
            // The cast assumes the tagged view is an EditText; any other view carrying the same
            // tag would throw ClassCastException.
            EditText editText = (EditText) getView().findViewWithTag(field.getName());

            if(editText != null) {
                String value = editText.getText().toString();
                if (!value.isEmpty()) {
                    JSONObject fieldJSON = new JSONObject();
                    fieldJSON.put(KEY_FIELDNAME, field.getName());
                    fieldJSON.put(KEY_VALUE, value);
                    fieldJSON.put(KEY_SORT, field.getSort());
                    array.put(fieldJSON);

                }
            }
        }
        return array;
    }

    /**
     * Renders each option as a plain label. The item layout must contain label_name and
     * label_sub_name, and the sub-label is hidden.
     */
    public class SpinnerAdapter extends BaseAdapter<String> {

        public SpinnerAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        protected void fillView(View view, String item) {
            TextView title = (TextView) view.findViewById(R.id.label_name);
            view.findViewById(R.id.label_sub_name).setVisibility(View.GONE);
            title.setText(item);
        }
    }


}

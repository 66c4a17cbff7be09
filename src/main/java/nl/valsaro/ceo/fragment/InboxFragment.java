/*
 * Shows inbox messages in a list and lets the user delete one by long-pressing it. Messages come
 * from the model's API client once per fragment instance and are cached in messagesResponse, whose
 * message list feeds the adapter. A confirmed delete posts the message id and, on HTTP 200,
 * removes the message from that cached list and refreshes the adapter, so the cache and the screen
 * stay in step.
 */
package nl.valsaro.ceo.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.json.Message;
import nl.valsaro.ceo.model.json.MessagesResponse;

public class InboxFragment extends BaseContentFragment {

    private ListView lv;
    private MessageAdapter adapter;
    private MessageClickListener listClickListener;
    /**
     * Null until fetched; non-null makes onResume reuse the cached messages instead of calling the
     * server.
     */
    private MessagesResponse messagesResponse;

    @Override
    public int getLayout() {
        return R.layout.fragment_inbox;
    }

    @Override
    public String getTitle() {
        return getString(R.string.inbox_title);
    }

    @Override
    public String getTrackedName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adapter = new MessageAdapter(getActivity());
        this.listClickListener = new MessageClickListener();
        this.messagesResponse = null;
    }

    @Override
    public MenuItem getMenuItem() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        lv = (ListView) view.findViewById(R.id.list);
        lv.setAdapter(this.adapter);
        lv.setOnItemClickListener(this.listClickListener);

        // A long press asks for confirmation before anything is deleted; the message is taken from
        // the adapter at that position.
        lv.setOnItemLongClickListener((parent, v, position, id) -> {
            Message message = adapter.getItem(position);
            deleteMessage(message);
            return false;
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messagesResponse == null) {
            if (getModel() != null && getModel().getApiClient() != null) {
                executeUpdateCall();
            }
        } else {
            // Re-applies the cached messages to the adapter and list visibility without a new
            // request.
            this.adapter.setItems(this.messagesResponse.getMessages());
            updateListView();
        }
    }

    private void executeUpdateCall() {
        showProgressDialog(R.layout.dialog_spinner);
        // The spinner is hidden first in both outcomes so a failure dialog is not covered by it.
        getModel().getApiClient().getInboxMessages().compose(bindLifecycle()).subscribe(messagesResponse -> {
            hideProgressDialog();
            this.messagesResponse = messagesResponse;
            this.adapter.setItems(this.messagesResponse.getMessages());
            updateListView();
        }, e -> {
            // Clearing the cache means the next resume tries the request again.
            this.messagesResponse = null;
            this.adapter.setItems(null);
            hideProgressDialog();
            handleRetrofitError(e);
        });
    }

    private void updateListView() {
        // Only the list is toggled; with zero messages it is hidden and this fragment shows
        // nothing in its place.
        boolean hasMessages = this.messagesResponse != null && this.messagesResponse.getMessages().size() > 0;
        lv.setVisibility(hasMessages ? View.VISIBLE : View.GONE);
    }

    class MessageClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

    }

    class MessageAdapter extends BaseAdapter<Message> {

        public MessageAdapter(Context context) {
            super(context, R.layout.item_inbox);
        }

        @Override
        protected void fillView(View view, Message item) {
            TextView titleView = (TextView) view.findViewById(R.id.label_title);
            // Messages without a sender account show the default sender string.
            if (item.getFromAccount() != null) {
                titleView.setText(item.getFromAccount().getFullName());
            } else {
                titleView.setText(R.string.inbox_message_from_default);
            }
            ((TextView) view.findViewById(R.id.label_date)).setText(format.format(item.getDate()));
            ((TextView) view.findViewById(R.id.label_message)).setText(item.getMessage());
        }

    }

    /**
     * message is final so the dialog lambdas can still use it after the long press returns.
     */
    private void deleteMessage(final Message message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.inbox_message_delete_title));
        builder.setMessage(getString(R.string.inbox_message_delete_message));
        // Only the positive button does work; cancel just closes the dialog.
        builder.setPositiveButton(getString(R.string.dialog_button_ok),
                (dialog, id) -> {
                    showProgressDialog(R.layout.dialog_spinner);
                    HashMap<String, String> hash = new HashMap<>(1);
                    getModel().getApiClient().postMessageDelete(
                            message.getId()).compose(bindLifecycle()).subscribe(response -> {
                        hideProgressDialog();
                        // Any status other than 200 leaves the cached list and screen unchanged;
                        // the message is removed by List.remove, which matches by equals.
                        if (response.getStatusCode() == 200) {
                            messagesResponse.getMessages().remove(message);
                            // The shared list is passed again so the adapter redraws without the
                            // removed item.
                            adapter.setItems(messagesResponse.getMessages());
                            updateListView();
                        }
                    }, e -> {
                        hideProgressDialog();
                        handleRetrofitError(e);
                    });
                });
        builder.setNegativeButton(getString(R.string.dialog_button_cancel), (dialog, id) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}

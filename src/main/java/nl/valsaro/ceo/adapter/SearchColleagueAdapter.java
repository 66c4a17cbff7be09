/*
 * Shows account search results below a header row that holds the search field and filter controls.
 * Position 0 is always the header, and positions from 1 on map to accountList shifted by one. In
 * the header the user picks a search mode from a resource array of options; for two of the modes
 * it shows a panel of expertise or interest names that fill the search field when tapped. Each
 * edit of the search field, and each mode change, calls the SearchInterface with the current mode
 * and text, and results come back through setAccountList, which also updates the header's
 * empty-result message.
 */
package nl.valsaro.ceo.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.databinding.ItemFilterBinding;
import nl.valsaro.ceo.databinding.ItemListColleagueSearchHeaderBinding;
import nl.valsaro.ceo.databinding.ItemListColleaguev2Binding;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.Expertise;
import nl.valsaro.ceo.model.Interest;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.util.ViewUtil;

public class SearchColleagueAdapter extends RecyclerView.Adapter<DatabindViewHolder> {
    /**
     * Any value other than the default view type 0 would do here; it only has to differ from the
     * type used for account rows.
     */
    private static final int ITEM_VIEW_HEADER = 1;
    private static final String TAG = "SearchColleagueAdapter";
    private final List<Account> accountList = new ArrayList<>();
    private final Collection<Expertise> expertises;
    private final Collection<Interest> interests;
    private OnItemClickListener itemClickListener;
    private OnViewCreatedListener onViewCreatedListener;
    /**
     * Index into the search_options array of the selected filter, also compared against
     * EXPERTISE_MODE and INTEREST_MODE; it starts at 0, so the first option is selected at first.
     */
    private int currentMode;
    private SearchInterface searchInterface;
    /**
     * Set when the header row is created and kept so setAccountList can update its empty-result
     * text; setAccountList dereferences it, so the header must exist before results are delivered.
     */
    private ItemListColleagueSearchHeaderBinding headerBinding;
    public static final int EXPERTISE_MODE = 1;
    public static final int INTEREST_MODE = 2;
    public static final int ID_MODE = 6;

    public SearchColleagueAdapter(Collection<Expertise> expertises, Collection<Interest> interests) {
        this.expertises = expertises;
        this.interests = interests;
    }

    @Override
    public DatabindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DatabindViewHolder(createDataBind(parent, viewType));
    }

    @Override
    public void onBindViewHolder(DatabindViewHolder holder, final int position) {
        // Position 0 is the header, which is fully set up when it is created and needs no binding
        // here.
        if (position != 0) {
            if (holder.getBinding() instanceof ItemListColleaguev2Binding) {
                ItemListColleaguev2Binding binding = (ItemListColleaguev2Binding) holder.getBinding();
                // Account rows start at position 1, hence the offset: position 3 shows the third
                // account, at index 2.
                Account account = accountList.get(position - 1);
                binding.labelTitle.setText(account.getFullName());
                // Falls back to the department when no job title is set.
                binding.labelSubTitle.setText(account.getJobTitle() != null ? account.getJobTitle() : account.getDepartment());

                SubscriberAvatar subscriberAvatar = (SubscriberAvatar) binding.getRoot().findViewById(R.id.account_list_item_avatar);
                subscriberAvatar.setVisibility(View.VISIBLE);
                subscriberAvatar.setAccount(account);
                // The click handler is attached only if a listener is already registered when the
                // row is bound.
                if (itemClickListener != null) {
                    binding.getRoot().setOnClickListener((view) -> {
                        this.itemClickListener.onItemClick(account);
                    });
                }
            }

        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Old rows are removed and new rows inserted starting at position 1, so the header at position
     * 0 is left untouched and keeps its search text.
     */
    public void setAccountList(List<Account> accountList) {
        int oldCount = this.accountList.size();
        this.accountList.clear();
        if (oldCount > 0) {
            notifyItemRangeRemoved(1, oldCount);
        }
        // A null list only clears the results and leaves the empty-result message as it was.
        if (accountList != null) {
            this.accountList.addAll(accountList);
            if (accountList.size() > 0) {
                notifyItemRangeInserted(1, accountList.size());
                headerBinding.emptyResult.setVisibility(View.GONE);
            } else {
                headerBinding.emptyResult.setVisibility(View.VISIBLE);
                Context context = headerBinding.getRoot().getContext();
                String filter = headerBinding.filterText.getText().toString();
                // The filter label is cut after its first colon and trimmed, so a label like "x:
                // Name" gives "Name"; without a colon indexOf returns -1 and the whole label is
                // used.
                headerBinding.emptyResult.setText(context.getString(R.string.empty_search_result, filter.substring(filter.indexOf(":") + 1).trim(),headerBinding.searchText.getText()));
            }
        }
    }

    private ViewDataBinding createDataBind(ViewGroup parent, int viewType) {
        ViewDataBinding b;
        if(viewType==ITEM_VIEW_HEADER){
            b = createHeader(parent);
        }else{
            b = ItemListColleaguev2Binding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        }
        // The callback sees the root of every new row, header and account rows alike.
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onViewCreated(b.getRoot());
        }
        return b;
    }

    private ItemListColleagueSearchHeaderBinding createHeader(ViewGroup parent) {
        headerBinding = ItemListColleagueSearchHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        headerBinding.filterText.setOnClickListener((v) -> {
            ViewUtil.toggleVisibility(headerBinding.filterContainer);
            // The arrow icon is chosen from the container's visibility after the toggle.
            headerBinding.filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, (headerBinding.filterContainer.getVisibility() == View.VISIBLE) ? R.drawable.ic_expand_more : R.drawable.ic_expand_less, 0);
        });
        String prefix=parent.getContext().getString(R.string.search_for);
        String[] options = parent.getContext().getResources().getStringArray((R.array.search_options));
        for (int i = 0; i < options.length; i++) {
            ItemFilterBinding itemFilterBinding = ItemFilterBinding.inflate(LayoutInflater.from(parent.getContext()), headerBinding.expertiseContainer, false);
            itemFilterBinding.setText(options[i]);
            headerBinding.setFilter(options[i]);
            final int index = i;
            // Choosing an option closes the option list and both name panels, stores the option's
            // index as the mode, reopens the panel that matches the new mode, and reruns the
            // search with the current text.
            itemFilterBinding.getRoot().setOnClickListener((v) -> {
                headerBinding.filterContainer.setVisibility(View.GONE);
                headerBinding.filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less, 0);
                headerBinding.expertiseContainer.setVisibility(View.GONE);
                headerBinding.interestContainer.setVisibility(View.GONE);
                headerBinding.filterText.setText(prefix+options[index]);
                currentMode=index;
                if(currentMode==EXPERTISE_MODE){
                    headerBinding.expertiseContainer.setVisibility(View.VISIBLE);
                }
                if(currentMode==INTEREST_MODE){
                    headerBinding.interestContainer.setVisibility(View.VISIBLE);
                }
                search(headerBinding.searchText.getText().toString());
            });
            headerBinding.filterContainer.addView(itemFilterBinding.getRoot());
        }
        headerBinding.filterText.setText(prefix+options[currentMode]);
        for (Expertise expertise : expertises) {
            ItemFilterBinding expertiseBinding = ItemFilterBinding.inflate(LayoutInflater.from(parent.getContext()), headerBinding.expertiseContainer, false);
            expertiseBinding.setText(expertise.getName());
            expertiseBinding.getRoot().setOnClickListener((v) -> {
                // Setting the search text fires the text watcher below, so tapping a name starts a
                // search in the current mode.
                headerBinding.searchText.setText(expertise.getName());
                headerBinding.expertiseContainer.setVisibility(View.GONE);
            });
            headerBinding.expertiseContainer.addView(expertiseBinding.getRoot());
        }
        for (Interest interest : interests) {
            ItemFilterBinding interestBinding = ItemFilterBinding.inflate(LayoutInflater.from(parent.getContext()), headerBinding.expertiseContainer, false);
            interestBinding.setText(interest.getName());
            interestBinding.getRoot().setOnClickListener((v) -> {
                headerBinding.searchText.setText(interest.getName());
                headerBinding.interestContainer.setVisibility(View.GONE);
            });
            headerBinding.interestContainer.addView(interestBinding.getRoot());
        }
        headerBinding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* Empty */
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /* Empty */
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the text issues a new search, including text set in code by the
                // expertise and interest panels.
                search(s.toString());
            }
        });


        return headerBinding;
    }

    public void setSearchInterface(SearchInterface searchInterface) {
        this.searchInterface = searchInterface;
    }

    private void search(String query) {
        if (searchInterface != null) {
            searchInterface.onSearch(currentMode, query);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the header row, which is present even when there are no results.
        return accountList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Check item view type (for header)
        return (position == 0) ? ITEM_VIEW_HEADER : super.getItemViewType(position);
    }

    public void setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
        this.onViewCreatedListener = onViewCreatedListener;
    }

    public interface SearchInterface {
        void onSearch(int mode, String query);
    }

    public interface OnItemClickListener {
        void onItemClick(Account item);
    }

    public interface OnViewCreatedListener {

        void onViewCreated(View root);

    }
}

/*
 * Base class for screens that list star votes. Subclasses supply the request, which account each
 * vote shows, how deleted votes are filtered, and how the footer is updated. onViewCreated creates
 * the adapter the first time only, attaches long-press delete and a vertical layout, then loads
 * the votes. Each load sorts the response, filters it, hands the items to the adapter and then
 * updates the footer. A long press asks for confirmation and calls the delete API; the list
 * reloads when the response status is 1, and the server's title and message are shown either way.
 */
package nl.valsaro.ceo.fragment.stars;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.AbstractDataBindWithFooterRecyclerAdapter;
import nl.valsaro.ceo.databinding.ItemDeletedStarsBinding;
import nl.valsaro.ceo.databinding.ItemReceivedStarsBinding;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.profile.ColleagueProfileFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.json.StarVote;
import nl.valsaro.ceo.model.json.StarsListResponse;
import nl.valsaro.ceo.net.DeleteStarsResponse;
import nl.valsaro.ceo.util.ViewUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class StarsListFragment extends BaseContentFragment {
  RecyclerView recyclerView;

  protected ReceivedStarsList adapter;

  @Override public int getLayout() {
    return R.layout.fragment_recycler;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceBundle) {
    super.onViewCreated(view, savedInstanceBundle);

    // The adapter lives in a field, so when the view is recreated the existing items and listeners
    // are reused and setAdapter runs only once.
    if (adapter == null) {
      setAdapter();
    }

    // Set on every view creation, so each new list keeps the delete-on-long-press behaviour.
    adapter.setOnLongClickListener(this::deleteStarVote);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);

    getStarVotes();
  }

  protected void setAdapter() {
    adapter = new ReceivedStarsList();
  }

  protected abstract Observable<StarsListResponse> getStarVotesObserverable();

  protected abstract StarVote.Account getAccount(StarVote starVote);

  private void getStarVotes() {
    getStarVotesObserverable()
            .compose(bindLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    response -> updateList(response.sortStarVotes()),
                    this::handleRetrofitError
            );
  }

  /**
   * filterDeleted may change the list in place; updateFooter receives the same reference, so in
   * that case it sees the filtered list.
   */
  private void updateList(List<StarVote> votes) {
    adapter.setItems(filterDeleted(votes));
    updateFooter(votes);
  }

  protected abstract List<StarVote> filterDeleted(List<StarVote> votes);

  protected abstract void updateFooter(List<StarVote> votes);

  /**
   * The count both selects the plural form and fills in the number shown.
   */
  protected String getDeletedString(int numberOfDeletedStars) {
    return getResources().getQuantityString(
        R.plurals.number_of_given_deleted,
        numberOfDeletedStars,
        numberOfDeletedStars
    );
  }

  protected void showProfileColleague(Account account) {

    // A null account leads to the error dialog instead of an empty profile.
    if (account != null) {
      ColleagueProfileFragment fragment = new ColleagueProfileFragment();
      fragment.setAccount(account);
      getContentFragmentDelegate().onSwitchContentFragment(fragment, true);

    } else {
      showDialogErrorFindingColleague();
    }
  }

  protected void showDialogErrorFindingColleague() {
    new AlertDialog.Builder(getContext())
        .setTitle(R.string.dialog_title_error)
        .setMessage(R.string.dialog_stars_given_error_showing_colleague)
        .setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> dialog.dismiss())
        .show();
  }

  protected void deleteStarVote(StarVote starVote) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
        .setTitle(R.string.delete_star_vote_title)
        .setMessage(R.string.delete_star_vote_message)
        .setPositiveButton(R.string.dialog_delete, (dialog, which) -> {
          makeDeleteApiCall(starVote);
        });
    DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
      dialog.dismiss();
    };
    builder.setNegativeButton(R.string.dialog_button_cancel, cancelListener);
    builder.show();
  }

  /**
   * The list reloads only when the status is 1, but the server's title and message are shown for
   * every response.
   */
  private void makeDeleteApiCall(StarVote starVote) {
    getModel().getApiClient().deleteStarVote(starVote.id)
            .compose(bindLifecycle())
            .subscribe(
                    (Action1<DeleteStarsResponse>) deleteStarsResponse -> {

                      if (deleteStarsResponse.getStatus() == 1) {
                        getStarVotes();
                      }

                      AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                              .setTitle(deleteStarsResponse.getTitle());
                      builder.setMessage(deleteStarsResponse.getMessage());
                      builder.setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> dialog.dismiss())
                              .show();
                    },
                    this::handleRetrofitError
            );
  }

  public interface ReceivedStarsListOnClickListener {
    void onClick(StarVote starVote);
  }

  public interface ReceivedStarsListOnLongClickListener {
    void onLongClick(StarVote starVote);
  }

  /**
   * Adapter that shows one row per StarVote and an optional footer whose data is a single string.
   */
  public class ReceivedStarsList extends AbstractDataBindWithFooterRecyclerAdapter<StarVote, ItemReceivedStarsBinding, String, ItemDeletedStarsBinding> {

    ReceivedStarsListOnClickListener listener = null;
    ReceivedStarsListOnLongClickListener longListener = null;

    /**
     * Starts with an empty list; the footer text and whether to show it go straight to the base
     * adapter.
     */
    public ReceivedStarsList(boolean showFooter, String footerText) {
      super(new ArrayList<>(), footerText, showFooter);
    }

    public ReceivedStarsList() {
      this(false, "");
    }
    @Override
    public ItemReceivedStarsBinding createDataBind(LayoutInflater layoutInflater,
                                                      ViewGroup parent
    ) {
      return ItemReceivedStarsBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public ItemDeletedStarsBinding createDataBindFooter(LayoutInflater layoutInflater, ViewGroup parent) {
      return ItemDeletedStarsBinding.inflate(layoutInflater, parent, false);
    }

    /**
     * Rows are recycled, so when the vote has no account, the name, avatar and both listeners are
     * cleared to drop the previous row's values.
     */
    @Override
    public void onBindItem(ItemReceivedStarsBinding binding, StarVote starVote) {
      binding.setVote(starVote);
      StarVote.Account account = getAccount(starVote);

      if (account != null) {
        binding.name.setText(account.name);
        binding.subscriberAvatar.setImageFromUrl(account.picture.thumbnail);

        if (listener != null) {
          binding.getRoot().setOnClickListener(v -> listener.onClick(starVote));
        }

        if (longListener != null) {
          binding.getRoot().setOnLongClickListener(v -> {
            longListener.onLongClick(starVote);
            // Returning true consumes the long press, so releasing does not also fire the tap
            // listener.
            return true;
          });
        }
      } else {
        binding.name.setText(null);
        binding.subscriberAvatar.setImageFromUrl(null);
        binding.getRoot().setOnClickListener(null);
        binding.getRoot().setOnLongClickListener(null);
      }

      // The star image depends only on the vote's star count, whether or not an account is
      // present.
      binding.starImage.setImageResource(ViewUtil.getComplimentResource(starVote.stars));
      // Applies the vote binding immediately, so the row is correct in this bind pass rather than
      // on a later frame.
      binding.executePendingBindings();
    }

    @Override
    public void onBindFooterItem(ItemDeletedStarsBinding binding, String stringText) {
      binding.setMessage(stringText);
      binding.executePendingBindings();
    }


    public void setOnClickListener(ReceivedStarsListOnClickListener l) {
      listener = l;
    }

    public void setOnLongClickListener(ReceivedStarsListOnLongClickListener l) {
      longListener = l;
    }
  }

}

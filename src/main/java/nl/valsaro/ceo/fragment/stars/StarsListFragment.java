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

/**
 * Base for star vote lists; subclasses pick the request, which account each row shows, deletion
 * filtering and the footer.
 */
public abstract class StarsListFragment extends BaseContentFragment {
  RecyclerView recyclerView;

  protected ReceivedStarsList adapter;

  @Override protected int getLayout() {
    return R.layout.fragment_recycler;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceBundle) {
    super.onViewCreated(view, savedInstanceBundle);

    // The adapter survives view recreation so items and footer are kept when coming back to this
    // screen.
    if (adapter == null) {
      setAdapter();
    }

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
            .a(bindLifecycle())
            .a(AndroidSchedulers.a())
            .a(
                    response -> updateList(response.sortStarVotes()),
                    this::handleRetrofitError
            );
  }

  private void updateList(List<StarVote> votes) {
    // filterDeleted may shrink the list in place, so updateFooter then sees the filtered list, not
    // the server's.
    adapter.setItems(filterDeleted(votes));
    updateFooter(votes);
  }

  protected abstract List<StarVote> filterDeleted(List<StarVote> votes);

  protected abstract void updateFooter(List<StarVote> votes);

  protected String getDeletedString(int numberOfDeletedStars) {
    return getResources().getQuantityString(
        R.plurals.number_of_given_deleted,
        numberOfDeletedStars,
        numberOfDeletedStars
    );
  }

  /**
   * A null account from the lookup is shown as the same error as a failed request.
   */
  protected void showProfileColleague(Account account) {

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
        .a(R.string.dialog_title_error)
        .b(R.string.dialog_stars_given_error_showing_colleague)
        .a(R.string.dialog_button_ok, (dialog, which) -> dialog.dismiss())
        .b();
  }

  protected void deleteStarVote(StarVote starVote) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
        .a(R.string.delete_star_vote_title)
        .b(R.string.delete_star_vote_message)
        .a(R.string.dialog_delete, (dialog, which) -> {
          makeDeleteApiCall(starVote);
        });
    DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
      dialog.dismiss();
    };
    // negative button text and listener, set on the builder's params
    builder.a.l = builder.a.a.getText(R.string.dialog_button_cancel);
    builder.a.n = cancelListener;
    builder.b();
  }

  private void makeDeleteApiCall(StarVote starVote) {
    getModel().getApiClient().deleteStarVote(starVote.id)
            .a(bindLifecycle())
            .a(
                    (Action1<DeleteStarsResponse>) deleteStarsResponse -> {

                      // Reloads only when status is 1; the server's title and message are shown
                      // either way.
                      if (deleteStarsResponse.getStatus() == 1) {
                        getStarVotes();
                      }

                      AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                              .a(deleteStarsResponse.getTitle());
                      // message set on the builder's params
                      builder.a.h = deleteStarsResponse.getMessage();
                      builder.a(R.string.dialog_button_ok, (dialog, which) -> dialog.dismiss())
                              .b();
                    }
            );
  }

  public interface ReceivedStarsListOnClickListener {
    void onClick(StarVote starVote);
  }

  public interface ReceivedStarsListOnLongClickListener {
    void onLongClick(StarVote starVote);
  }

  public class ReceivedStarsList extends AbstractDataBindWithFooterRecyclerAdapter<StarVote, ItemReceivedStarsBinding, String, ItemDeletedStarsBinding> {

    ReceivedStarsListOnClickListener listener = null;
    ReceivedStarsListOnLongClickListener longListener = null;

    public ReceivedStarsList(boolean showFooter, String footerText) {
      super(new ArrayList<>(), footerText, showFooter);
    }

    public ReceivedStarsList() {
      this(false, "");
    }
    @Override
    protected ItemReceivedStarsBinding createDataBind(LayoutInflater layoutInflater,
                                                      ViewGroup parent
    ) {
      return ItemReceivedStarsBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    protected ItemDeletedStarsBinding createDataBindFooter(LayoutInflater layoutInflater, ViewGroup parent) {
      return ItemDeletedStarsBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    protected void onBindItem(ItemReceivedStarsBinding binding, StarVote starVote) {
      binding.setVote(starVote);
      StarVote.Account account = getAccount(starVote);

      // Rows without an account get no name, avatar or click handlers, but still show the star
      // image.
      if (account != null) {
        binding.name.setText(account.name);
        binding.subscriberAvatar.setImageFromUrl(account.picture.thumbnail);

        if (listener != null) {
          binding.getRoot().setOnClickListener(v -> listener.onClick(starVote));
        }

        if (longListener != null) {
          // Returning true consumes the long press so no normal click follows it.
          binding.getRoot().setOnLongClickListener(v -> {
            longListener.onLongClick(starVote);
            return true;
          });
        }
      }

      binding.starImage.setImageResource(ViewUtil.getComplimentResource(starVote.stars));
      binding.executePendingBindings();
    }

    @Override
    protected void onBindFooterItem(ItemDeletedStarsBinding binding, String stringText) {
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

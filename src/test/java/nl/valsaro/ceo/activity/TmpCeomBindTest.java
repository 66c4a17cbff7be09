package nl.valsaro.ceo.activity;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import nl.valsaro.ceo.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpCeomBindTest {
    @Test
    public void inflateAll() {
        Activity a = Robolectric.buildActivity(IntroActivity.class).setup().get();
        LayoutInflater i = LayoutInflater.from(a);
        FrameLayout p = new FrameLayout(a);
        android.view.ViewGroup raw = (android.view.ViewGroup) i.inflate(nl.valsaro.ceo.R.layout.item_team_member, null);
        System.out.println("RAW " + raw.getChildAt(0) + " plain-inflater " + ((android.view.ViewGroup) LayoutInflater.from(org.robolectric.RuntimeEnvironment.getApplication()).inflate(nl.valsaro.ceo.R.layout.item_team_member, null)).getChildAt(0));
        android.view.ViewGroup raw2 = (android.view.ViewGroup) i.inflate(nl.valsaro.ceo.R.layout.item_list_colleague, null);
        System.out.println("RAW2 " + raw2.getChildAt(0));
        ViewDataBinding[] all = {
            DialogReceivedStarPopupBinding.inflate(i),
            ItemFeedbackBinding.inflate(i),
            ItemFeedbackInfoTeamBinding.inflate(i),
            ItemFilterBinding.inflate(i, p, false),
            ItemListColleagueSearchHeaderBinding.inflate(i, p, false),
            ItemListColleaguev2Binding.inflate(i, p, false),
            ItemReceivedStarsBinding.inflate(i, p, false),
            ItemTeamBinding.inflate(i, p, false),
            ItemTeamMemberAddBinding.inflate(i),
            ItemTeamMemberBinding.inflate(i),
        };
        android.view.ViewGroup rt = (android.view.ViewGroup) all[9].getRoot();
        for (int k = 0; k < rt.getChildCount(); k++) System.out.println("CHILD " + rt.getChildAt(k) + " tag " + rt.getChildAt(k).getTag() + " id " + Integer.toHexString(rt.getChildAt(k).getId()));
        for (ViewDataBinding b : all) { b.executePendingBindings(); }
        ItemTeamMemberBinding m = (ItemTeamMemberBinding) all[9];
        m.setIsLead(true); m.executePendingBindings();
        System.out.println("NAME " + m.name.getText() + " avatar " + m.avatar + " fb " + m.feedbackButton + " rm " + m.removeMemberButton);
        ItemFeedbackBinding f = (ItemFeedbackBinding) all[1];
        System.out.println("FB " + f.topsPanel + f.topsLabel.getText() + f.tipsLabel.getText() + f.ratingBar);
        ItemListColleagueSearchHeaderBinding h = (ItemListColleagueSearchHeaderBinding) all[4];
        System.out.println("H " + h.filterText + h.filterContainer + h.searchText + h.expertiseContainer + h.interestContainer + h.emptyResult);
        ItemListColleaguev2Binding c = (ItemListColleaguev2Binding) all[5];
        System.out.println("C " + c.accountListItemAvatar + c.disclosure + c.labelTitle + c.labelSubTitle);
        ItemReceivedStarsBinding r = (ItemReceivedStarsBinding) all[6];
        System.out.println("R " + r.name + r.profileContainer + r.starImage + r.subscriberAvatar);
        DialogReceivedStarPopupBinding d = (DialogReceivedStarPopupBinding) all[0];
        System.out.println("D " + d.comment + d.image + d.name + d.subscriberAvatar);
        System.out.println("ADD " + ((ItemTeamMemberAddBinding) all[8]).addMessage.getText());
    }
}

/*
 * Turns a layout resource id into a typed binding by calling the static bind of the one binding
 * class made for that layout, so a caller holding only an inflated root view and its id gets the
 * right binding type back. The checks run in turn against R.layout constants and the first match
 * returns; the order does not change the result because each check tests a different layout
 * constant.
 */
package android.databinding;

import android.view.View;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.databinding.DialogReceivedStarPopupBinding;
import nl.valsaro.ceo.databinding.ItemDeletedStarsBinding;
import nl.valsaro.ceo.databinding.ItemFeedbackBinding;
import nl.valsaro.ceo.databinding.ItemFeedbackInfoTeamBinding;
import nl.valsaro.ceo.databinding.ItemFilterBinding;
import nl.valsaro.ceo.databinding.ItemListColleagueSearchHeaderBinding;
import nl.valsaro.ceo.databinding.ItemListColleaguev2Binding;
import nl.valsaro.ceo.databinding.ItemReceivedStarsBinding;
import nl.valsaro.ceo.databinding.ItemTeamBinding;
import nl.valsaro.ceo.databinding.ItemTeamMemberAddBinding;
import nl.valsaro.ceo.databinding.ItemTeamMemberBinding;

/**
 * Maps the app's bound layouts to their binding classes for DataBindingUtil. Each binding's bind
 * checks the root's layout tag; a layout that is not bound gives null.
 */
class DataBinderMapper {
    /**
     * The component is handed to bind unchanged; the view must be the root inflated from the
     * layout that layoutId names, since bind works on that root.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.dialog_received_star_popup) return DialogReceivedStarPopupBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_deleted_stars) return ItemDeletedStarsBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_feedback) return ItemFeedbackBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_feedback_info_team) return ItemFeedbackInfoTeamBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_filter) return ItemFilterBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_list_colleague_search_header) return ItemListColleagueSearchHeaderBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_list_colleaguev2) return ItemListColleaguev2Binding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_received_stars) return ItemReceivedStarsBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_team) return ItemTeamBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_team_member) return ItemTeamMemberBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.item_team_member_add) return ItemTeamMemberAddBinding.bind(view, bindingComponent);
        // Null here means the id matched none of the eleven layouts checked above, so the caller
        // gets no binding rather than an exception.
        return null;
    }
}

/*
 * Gives typed access to the giveaway form layout: title, duration, cost and description texts, the
 * recipient section with its contact-picker button, four EditableProfileRow inputs and the confirm
 * button. It also declares one bindable String variable, stub. The concrete subclass supplies its
 * setter, while the getter here simply returns the stored field. Instances come either from the
 * inflate overloads, which create fragment_giveaway_form, or from bind, which wraps an existing
 * view. The overloads without a component pass DataBindingUtil's default one.
 */
package ma.feature.giveaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ma.feature.giveaways.R;
import ma.lib.androidcomponents.view.CustomButton;
import ma.lib.androidcomponents.view.EditableProfileRow;

@SuppressWarnings("unchecked")
public abstract class FragmentGiveawayFormBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton confirmButton;

    @NonNull
    public final TextView cost;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView giveawayDescription;

    @NonNull
    public final EditableProfileRow inputAddress;

    @NonNull
    public final EditableProfileRow inputEmail;

    @NonNull
    public final EditableProfileRow inputMsisdn;

    @NonNull
    public final EditableProfileRow inputName;

    @NonNull
    public final CustomButton pickContactButton;

    @NonNull
    public final TextView recipientTitle;

    @NonNull
    public final TextView title;

    /**
     * Holds the value last passed to setStub, or to setVariable with BR.stub. It is null until one
     * of them is called.
     */
    @Bindable
    protected String mStub;

    /**
     * Views arrive in alphabetical order of field name, not layout order. The subclass must cast
     * each array slot to match this order.
     */
    protected FragmentGiveawayFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomButton confirmButton, TextView cost, TextView duration, TextView giveawayDescription,
        EditableProfileRow inputAddress, EditableProfileRow inputEmail, EditableProfileRow inputMsisdn,
        EditableProfileRow inputName, CustomButton pickContactButton, TextView recipientTitle,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cost = cost;
        this.duration = duration;
        this.giveawayDescription = giveawayDescription;
        this.inputAddress = inputAddress;
        this.inputEmail = inputEmail;
        this.inputMsisdn = inputMsisdn;
        this.inputName = inputName;
        this.pickContactButton = pickContactButton;
        this.recipientTitle = recipientTitle;
        this.title = title;
    }

    /**
     * Implemented by the subclass so that setVariable can route BR.stub here.
     */
    public abstract void setStub(@Nullable String stub);
    @Nullable
    public String getStub() {
        return mStub;
    }

    @NonNull
    public static FragmentGiveawayFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiveawayFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only provides layout parameters. When it is true, the
        // inflated views become children of root.
        return (FragmentGiveawayFormBinding)inflateInternal(inflater, R.layout.fragment_giveaway_form, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGiveawayFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiveawayFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Always inflates detached, so the caller attaches the returned root.
        return (FragmentGiveawayFormBinding)inflateInternal(inflater, R.layout.fragment_giveaway_form, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGiveawayFormBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiveawayFormBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Casts the result of the base lookup, so the view must come from fragment_giveaway_form.
        return (FragmentGiveawayFormBinding)bind(bindingComponent, view, R.layout.fragment_giveaway_form);
    }
}

/*
 * Abstract binding for the fragment_profile layout that exposes its views as final typed fields
 * and holds one bindable Profile. A concrete subclass resolves the profile rows, image, name, job,
 * buttons and progress bar, then passes them once to the protected constructor, which stores them
 * in the given order. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.fragment_profile; those without a component pass DataBindingUtil's default one.
 * setProfile is abstract, so how a new profile reaches the views is up to the subclass. getProfile
 * only returns the stored field.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

/**
 * Binding for the fragment_profile layout: photo, name, job and one ProfileRow per detail of
 * profile, with the compliment and logout buttons.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    /**
     * These public final fields are set once in the constructor and never replaced, though the
     * views themselves stay mutable.
     */
    @NonNull
    public final android.widget.LinearLayout complimentButton;

    @NonNull
    public final android.widget.TextView complimentButtonText;

    @NonNull
    public final android.widget.LinearLayout content;

    @NonNull
    public final ma.lib.androidcomponents.view.ProfileRow emailContainer;

    @NonNull
    public final ma.lib.androidcomponents.view.ProfileRow facebookContainer;

    @NonNull
    public final ma.lib.androidcomponents.view.ProfileRow linkedinContainer;

    @NonNull
    public final ma.lib.androidcomponents.view.CustomButton logoutButton;

    @NonNull
    public final ma.lib.androidcomponents.view.ProfileRow phoneContainer;

    @NonNull
    public final nl.elmeno.thales.common.view.SquareImageView profileImage;

    @NonNull
    public final android.widget.TextView profileJob;

    @NonNull
    public final android.widget.TextView profileName;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final ma.lib.androidcomponents.view.ProfileRow twitterContainer;

    @Bindable
    protected ma.lib.profile.Profile mProfile;

    /**
     * The parameter order must match the order in which the subclass passes views. Parameters of
     * the same type, such as the five ProfileRow containers, would be swapped without any error if
     * that order slipped.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout complimentButton
            , android.widget.TextView complimentButtonText
            , android.widget.LinearLayout content
            , ma.lib.androidcomponents.view.ProfileRow emailContainer
            , ma.lib.androidcomponents.view.ProfileRow facebookContainer
            , ma.lib.androidcomponents.view.ProfileRow linkedinContainer
            , ma.lib.androidcomponents.view.CustomButton logoutButton
            , ma.lib.androidcomponents.view.ProfileRow phoneContainer
            , nl.elmeno.thales.common.view.SquareImageView profileImage
            , android.widget.TextView profileJob
            , android.widget.TextView profileName
            , android.widget.ProgressBar progressBar
            , ma.lib.androidcomponents.view.ProfileRow twitterContainer
            ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track, and its
        // value comes from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.complimentButton = complimentButton;
        this.complimentButtonText = complimentButtonText;
        this.content = content;
        this.emailContainer = emailContainer;
        this.facebookContainer = facebookContainer;
        this.linkedinContainer = linkedinContainer;
        this.logoutButton = logoutButton;
        this.phoneContainer = phoneContainer;
        this.profileImage = profileImage;
        this.profileJob = profileJob;
        this.profileName = profileName;
        this.progressBar = progressBar;
        this.twitterContainer = twitterContainer;
    }

    /**
     * Abstract, so a subclass decides how a new Profile reaches the views, including a null one.
     */
    public abstract void setProfile(@Nullable ma.lib.profile.Profile Profile);

    @Nullable
    public ma.lib.profile.Profile getProfile() {
        return mProfile;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_profile under root and returns its binding.
        // attachToRoot decides whether the tree is also added to root.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no layout parameters from a container and must be
        // added by the caller.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_profile, such as a fragment's root, rather
        // than for a fresh inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_profile layout for this cast to succeed.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}

/*
 * Gives typed access to include_navigationview_default: a NavigationView holding a profile header,
 * several NavigationSelectableItem entries, social icon buttons, a mail TextView and a container
 * for links. The fields are assigned once in the constructor from views the subclass has resolved.
 * profileHeader is itself a nested ItemProfileMenuBinding rather than a view. Two bindable values,
 * a profile and a visibility flag, are stored here with getters, and the subclass supplies their
 * setters. The static inflate and bind overloads pass this layout id to ViewDataBinding, and the
 * shorter forms fill in DataBindingUtil's default component.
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

public abstract class IncludeNavigationviewDefaultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout containerLinksOutsideApp;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final nl.elmeno.thales.common.view.NavigationSelectableItem navCompliments;
    @NonNull
    public final nl.elmeno.thales.common.view.NavigationSelectableItem navEvent;
    @NonNull
    public final android.widget.ImageButton navFacebookIconButton;
    @NonNull
    public final nl.elmeno.thales.common.view.NavigationSelectableItem navGiveaways;
    @NonNull
    public final android.widget.ImageButton navLinkedinIconButton;
    @NonNull
    public final android.widget.TextView navMailRedaction;
    @NonNull
    public final nl.elmeno.thales.common.view.NavigationSelectableItem navMyNews;
    @NonNull
    public final nl.elmeno.thales.common.view.NavigationSelectableItem navNews;
    @NonNull
    public final nl.elmeno.thales.common.view.NavigationSelectableItem navSearch;
    @NonNull
    public final nl.elmeno.thales.common.view.NavigationSelectableItem navSetting;
    @NonNull
    public final android.widget.LinearLayout navSocialIconContainer;
    @NonNull
    public final android.widget.TextView navSocialMedia;
    @NonNull
    public final nl.elmeno.thales.common.view.NavigationSelectableItem navSurvey;
    @NonNull
    public final android.widget.ImageButton navTwitterIconButton;
    @NonNull
    public final com.google.android.material.navigation.NavigationView navView;
    /**
     * Nested binding for the included item_profile_menu layout; its views and its item are reached
     * through it rather than through fields of this class.
     */
    @NonNull
    public final nl.elmeno.thales.databinding.ItemProfileMenuBinding profileHeader;
    /**
     * false until setProfileVisible runs; getProfileVisible returns it directly.
     */
    @Bindable
    protected boolean mProfileVisible;
    /**
     * null until setProfile runs; the subclass hides the header container while it remains null.
     */
    @Bindable
    protected ma.lib.profile.Profile mProfile;
    /**
     * Parameters follow the alphabetical order of the fields, not the order of the views in the
     * layout. The subclass passes each one from its own slot index, so reordering them means
     * changing that call too.
     */
    protected IncludeNavigationviewDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout containerLinksOutsideApp, android.widget.ImageView imageView,
        nl.elmeno.thales.common.view.NavigationSelectableItem navCompliments,
        nl.elmeno.thales.common.view.NavigationSelectableItem navEvent,
        android.widget.ImageButton navFacebookIconButton,
        nl.elmeno.thales.common.view.NavigationSelectableItem navGiveaways,
        android.widget.ImageButton navLinkedinIconButton, android.widget.TextView navMailRedaction,
        nl.elmeno.thales.common.view.NavigationSelectableItem navMyNews,
        nl.elmeno.thales.common.view.NavigationSelectableItem navNews,
        nl.elmeno.thales.common.view.NavigationSelectableItem navSearch,
        nl.elmeno.thales.common.view.NavigationSelectableItem navSetting,
        android.widget.LinearLayout navSocialIconContainer, android.widget.TextView navSocialMedia,
        nl.elmeno.thales.common.view.NavigationSelectableItem navSurvey,
        android.widget.ImageButton navTwitterIconButton, com.google.android.material.navigation.NavigationView navView,
        nl.elmeno.thales.databinding.ItemProfileMenuBinding profileHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLinksOutsideApp = containerLinksOutsideApp;
        this.imageView = imageView;
        this.navCompliments = navCompliments;
        this.navEvent = navEvent;
        this.navFacebookIconButton = navFacebookIconButton;
        this.navGiveaways = navGiveaways;
        this.navLinkedinIconButton = navLinkedinIconButton;
        this.navMailRedaction = navMailRedaction;
        this.navMyNews = navMyNews;
        this.navNews = navNews;
        this.navSearch = navSearch;
        this.navSetting = navSetting;
        this.navSocialIconContainer = navSocialIconContainer;
        this.navSocialMedia = navSocialMedia;
        this.navSurvey = navSurvey;
        this.navTwitterIconButton = navTwitterIconButton;
        this.navView = navView;
        this.profileHeader = profileHeader;
    }
    public abstract void setProfileVisible(boolean ProfileVisible);
    /**
     * The subclass's version of setProfile schedules a rebind, while its setProfileVisible only
     * stores the value.
     */
    public abstract void setProfile(@Nullable ma.lib.profile.Profile profile);
    public boolean getProfileVisible() {
        return mProfileVisible;
    }
    @Nullable
    public ma.lib.profile.Profile getProfile() {
        return mProfile;
    }
    @NonNull
    public static IncludeNavigationviewDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeNavigationviewDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here or in the no-parent form, with the layout id fixed to
        // include_navigationview_default.
        return ViewDataBinding.<IncludeNavigationviewDefaultBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.include_navigationview_default, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeNavigationviewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeNavigationviewDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller must place the binding's root view itself.
        return ViewDataBinding.<IncludeNavigationviewDefaultBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.include_navigationview_default, null, false, component);
    }
    public static IncludeNavigationviewDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeNavigationviewDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from include_navigationview_default.
        return (IncludeNavigationviewDefaultBinding)bind(component, view, nl.elmeno.thales.R.layout.include_navigationview_default);
    }
}

/*
 * Declares typed handles to the views of the profile edit layout and the bound Profile, plus
 * static methods that inflate that layout or attach to a view already inflated from it. The
 * constructor sets each handle once, and it never changes afterwards. A concrete subclass supplies
 * setProfile and the code that writes profile values into the views. The overloads without a
 * component pass DataBindingUtil's default component to their deprecated counterparts, so both
 * paths end in the same ViewDataBinding call with this layout's resource.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ma.lib.androidcomponents.view.EditableProfileRow;
import ma.lib.profile.Profile;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.view.SquareImageView;

/**
 * Subclasses must implement setProfile, and getProfile returns whatever that method last stored,
 * which is null before any call.
 */
public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addExpertise;

  @NonNull
  public final LinearLayout addHobby;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout editPhotoButton;

  @NonNull
  public final LinearLayout expertiseContainer;

  @NonNull
  public final EditableProfileRow facebookContainer;

  @NonNull
  public final Button focusDecoy;

  @NonNull
  public final LinearLayout hobbyContainer;

  @NonNull
  public final EditableProfileRow linkedinContainer;

  @NonNull
  public final EditText profileAbout;

  @NonNull
  public final View profileEditImageOverlay;

  @NonNull
  public final TextView profileExpertises;

  @NonNull
  public final TextView profileHobbies;

  @NonNull
  public final SquareImageView profileImage;

  @NonNull
  public final TextView profileJob;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCancel;

  @NonNull
  public final TextView toolbarDone;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final EditableProfileRow twitterContainer;

  /**
   * Marked bindable so it can be observed by property id; getProfile reads it back.
   */
  @Bindable
  protected Profile mProfile;

  /**
   * The int is the count of observed local fields and goes straight to ViewDataBinding; the
   * subclass passes the views already cast, in the order listed.
   */
  protected ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addExpertise, LinearLayout addHobby, ImageView cameraImage, LinearLayout content,
      LinearLayout editPhotoButton, LinearLayout expertiseContainer,
      EditableProfileRow facebookContainer, Button focusDecoy, LinearLayout hobbyContainer,
      EditableProfileRow linkedinContainer, EditText profileAbout,
      View profileEditImageOverlay, TextView profileExpertises, TextView profileHobbies,
      SquareImageView profileImage, TextView profileJob, TextView profileName,
      ProgressBar progressBar, Toolbar toolbar, TextView toolbarCancel, TextView toolbarDone,
      TextView toolbarTitle, EditableProfileRow twitterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addExpertise = addExpertise;
    this.addHobby = addHobby;
    this.cameraImage = cameraImage;
    this.content = content;
    this.editPhotoButton = editPhotoButton;
    this.expertiseContainer = expertiseContainer;
    this.facebookContainer = facebookContainer;
    this.focusDecoy = focusDecoy;
    this.hobbyContainer = hobbyContainer;
    this.linkedinContainer = linkedinContainer;
    this.profileAbout = profileAbout;
    this.profileEditImageOverlay = profileEditImageOverlay;
    this.profileExpertises = profileExpertises;
    this.profileHobbies = profileHobbies;
    this.profileImage = profileImage;
    this.profileJob = profileJob;
    this.profileName = profileName;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.toolbarDone = toolbarDone;
    this.toolbarTitle = toolbarTitle;
    this.twitterContainer = twitterContainer;
  }

  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; with attachToRoot false the inflated view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as passing null and false to the
    // four-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, null, false, component);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the looked-up binding is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileEditBinding)bind(component, view, R.layout.activity_profile_edit);
  }
}

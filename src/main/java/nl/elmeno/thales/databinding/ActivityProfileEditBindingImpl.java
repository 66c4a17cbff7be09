/*
 * Writes a Profile into the profile edit screen: name, job title, about text, bio, hobbies,
 * expertises, picture and three social rows. setProfile stores the profile, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings reads and clears the bits, and
 * when either bit is set it reads every profile field and writes every bound view. No local fields
 * are observed, so onFieldChange never marks anything dirty. When hobbies or expertises are
 * missing, both use the same placeholder string.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ma.lib.profile.Profile;

import nl.elmeno.thales.R;

public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id take slots 11 to 24; slots 0 to 10 hold the tagged views that the
     * constructor sets up.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.toolbar_cancel, 12);
        sViewsWithIds.put(R.id.toolbar_title, 13);
        sViewsWithIds.put(R.id.toolbar_done, 14);
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.focus_decoy, 16);
        sViewsWithIds.put(R.id.profile_edit_image_overlay, 17);
        sViewsWithIds.put(R.id.edit_photo_button, 18);
        sViewsWithIds.put(R.id.camera_image, 19);
        sViewsWithIds.put(R.id.expertise_container, 20);
        sViewsWithIds.put(R.id.add_expertise, 21);
        sViewsWithIds.put(R.id.hobby_container, 22);
        sViewsWithIds.put(R.id.add_hobby, 23);
        sViewsWithIds.put(R.id.progress_bar, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 25 slots, covering every index the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has no fields to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (ma.lib.androidcomponents.view.EditableProfileRow) bindings[6]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (ma.lib.androidcomponents.view.EditableProfileRow) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (nl.elmeno.thales.common.view.SquareImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (ma.lib.androidcomponents.view.EditableProfileRow) bindings[7]
            );
        this.facebookContainer.setTag(null);
        this.linkedinContainer.setTag(null);
        // The root FrameLayout and the about text at slot 4 have no public handle, so this class
        // keeps them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.profileAbout.setTag(null);
        this.profileExpertises.setTag(null);
        this.profileHobbies.setTag(null);
        this.profileImage.setTag(null);
        this.profileJob.setTag(null);
        this.profileName.setTag(null);
        this.twitterContainer.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass fills every view even if setProfile is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, which the 0x3 mask in executeBindings treats
                // the same as a new profile.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the id that setProfile passes to notifyPropertyChanged; any other id returns
        // false.
        if (20 == variableId) {
            setProfile((Profile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setProfile that runs during this
        // pass flags the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ma.lib.profile.Profile profile = mProfile;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileGetFacebookReadable = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileGetFullName = null;
        boolean profileHobbiesPresentationNull = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileGetHobbiesPresentation = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileGetExpertisesPresentation = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileGetTwitterReadable = null;
        java.lang.String profileFirstName = null;
        java.lang.String profileBio = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileGetLinkedinReadable = null;
        boolean profileExpertisesPresentationNull = false;
        ma.lib.core.entity.Image profileProfilePicture = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileGetJobTitleTitle = null;
        java.lang.String javaLangStringMboundView4ResourcesGetStringRProfileAboutProfileFirstName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileGetExpertisesPresentationRProfileEmptyProfileExpertisesResourcesGetStringRProfileEmpty = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxProfileGetHobbiesPresentationRProfileEmptyProfileHobbiesResourcesGetStringRProfileEmpty = null;

        // A new profile and a full refresh both take this branch, so there is no partial update:
        // all fields are read together.
        if ((dirtyFlags & 0x3L) != 0) {
            ma.lib.profile.FunctionTitle profileJob = null;



            // With a null profile every read stays null, so the name, job, bio and social rows get
            // null and both lists fall back to the placeholder.
            if (profile != null) {
                // read profile.facebookReadable
                androidxDatabindingViewDataBindingSafeUnboxProfileGetFacebookReadable = profile.getFacebookReadable();
                // read profile.fullName
                androidxDatabindingViewDataBindingSafeUnboxProfileGetFullName = profile.getFullName();
                // read profile.jobTitle
                profileJob = profile.getJobTitle();
                // read profile.hobbiesPresentation
                androidxDatabindingViewDataBindingSafeUnboxProfileGetHobbiesPresentation = profile.getHobbiesPresentation();
                // read profile.expertisesPresentation
                androidxDatabindingViewDataBindingSafeUnboxProfileGetExpertisesPresentation = profile.getExpertisesPresentation();
                // read profile.twitterReadable
                androidxDatabindingViewDataBindingSafeUnboxProfileGetTwitterReadable = profile.getTwitterReadable();
                // read profile.firstName
                profileFirstName = profile.getFirstName();
                // read profile.profilePicture
                profileProfilePicture = profile.getProfilePicture();
                // read profile.bio
                profileBio = profile.getBio();
                // read profile.linkedinReadable
                androidxDatabindingViewDataBindingSafeUnboxProfileGetLinkedinReadable = profile.getLinkedinReadable();
            }


                // The title is read only when both the profile and its job title object are
                // present.
                if (profileJob != null) {
                    // read profile.jobTitle.title
                    androidxDatabindingViewDataBindingSafeUnboxProfileGetJobTitleTitle = profileJob.getTitle();
                }


                // read profile.hobbiesPresentation == null
                profileHobbiesPresentationNull = (androidxDatabindingViewDataBindingSafeUnboxProfileGetHobbiesPresentation) == (null);
            // These bits exist only in the local copy: 0x20 or 0x10 records whether the hobbies
            // text is missing or present, and 0x8 or 0x4 does the same for expertises.
            if((dirtyFlags & 0x3L) != 0) {
                if(profileHobbiesPresentationNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read profile.expertisesPresentation == null
                profileExpertisesPresentationNull = (androidxDatabindingViewDataBindingSafeUnboxProfileGetExpertisesPresentation) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(profileExpertisesPresentationNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read @string/profile_about
                javaLangStringMboundView4ResourcesGetStringRProfileAboutProfileFirstName = mboundView4.getResources().getString(R.string.profile_about, profileFirstName);
        }
        // Picks the text for each list. For example, hobbies "Chess" with no expertises shows
        // "Chess" under hobbies and the profile_empty string under expertises.
        if ((dirtyFlags & 0x3L) != 0) {

                // read profile.expertisesPresentation == null ? @string/profile_empty : profile.expertisesPresentation
                androidxDatabindingViewDataBindingSafeUnboxProfileGetExpertisesPresentationRProfileEmptyProfileExpertisesResourcesGetStringRProfileEmpty = ((profileExpertisesPresentationNull) ? (profileExpertises.getResources().getString(R.string.profile_empty)) : (androidxDatabindingViewDataBindingSafeUnboxProfileGetExpertisesPresentation));
                // read profile.hobbiesPresentation == null ? @string/profile_empty : profile.hobbiesPresentation
                androidxDatabindingViewDataBindingSafeUnboxProfileGetHobbiesPresentationRProfileEmptyProfileHobbiesResourcesGetStringRProfileEmpty = ((profileHobbiesPresentationNull) ? (profileHobbies.getResources().getString(R.string.profile_empty)) : (androidxDatabindingViewDataBindingSafeUnboxProfileGetHobbiesPresentation));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The social rows receive the readable forms straight from the profile, and these may
            // be null.
            this.facebookContainer.setContentText(androidxDatabindingViewDataBindingSafeUnboxProfileGetFacebookReadable);
            this.linkedinContainer.setContentText(androidxDatabindingViewDataBindingSafeUnboxProfileGetLinkedinReadable);
            // The about label is the profile_about string formatted with the first name, which is
            // null when there is no profile.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringMboundView4ResourcesGetStringRProfileAboutProfileFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileAbout, profileBio);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileExpertises, androidxDatabindingViewDataBindingSafeUnboxProfileGetExpertisesPresentationRProfileEmptyProfileExpertisesResourcesGetStringRProfileEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileHobbies, androidxDatabindingViewDataBindingSafeUnboxProfileGetHobbiesPresentationRProfileEmptyProfileHobbiesResourcesGetStringRProfileEmpty);
                // The picture goes to the image loader even when it is null.
                ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.profileImage, profileProfilePicture);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileJob, androidxDatabindingViewDataBindingSafeUnboxProfileGetJobTitleTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, androidxDatabindingViewDataBindingSafeUnboxProfileGetFullName);
            this.twitterContainer.setContentText(androidxDatabindingViewDataBindingSafeUnboxProfileGetTwitterReadable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

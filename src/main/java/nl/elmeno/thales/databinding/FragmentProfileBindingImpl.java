/*
 * Shows one Profile in the profile fragment's views. setProfile stores the profile and marks it
 * dirty, and executeBindings later copies its fields into the rows, the name and job texts and the
 * picture. A long of dirty bits, guarded by synchronized(this), is shared between the setters and
 * executeBindings: bit 0x1 means a new profile was set and bit 0x2 means everything was
 * invalidated. Either bit triggers the full rebind. The constructor maps the inflated views into a
 * 19-slot array, clears their tags and invalidates everything, so the first pass runs even before
 * any profile is set.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ma.lib.androidcomponents.view.CustomButton;
import ma.lib.androidcomponents.view.ImageView_ImageKt;
import ma.lib.androidcomponents.view.ProfileRow;
import ma.lib.core.entity.Image;
import ma.lib.profile.FunctionTitle;
import ma.lib.profile.Profile;

import nl.elmeno.thales.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take no binding expressions to slots 14 to 18 of the bindings
        // array; slots 0 to 13 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.compliment_button, 16);
        sViewsWithIds.put(R.id.compliment_button_text, 17);
        sViewsWithIds.put(R.id.logout_button, 18);
    }
    /**
     * Pending-change bits. They start as all ones, but the constructor's invalidateAll replaces
     * them with 0x2 straight away.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ProfileRow mboundView12;
    @NonNull
    private final ProfileRow mboundView13;
    @NonNull
    private final ProfileRow mboundView4;
    @NonNull
    private final ProfileRow mboundView5;
    @NonNull
    private final ProfileRow mboundView6;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 19 views by slot index, and the private constructor casts
        // each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no observable fields, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (ProfileRow) bindings[8]
            , (ProfileRow) bindings[9]
            , (ProfileRow) bindings[11]
            , (CustomButton) bindings[18]
            , (ProfileRow) bindings[7]
            , (nl.elmeno.thales.common.view.SquareImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[15]
            , (ProfileRow) bindings[10]
            );
        // Tags that were set for binding lookup are cleared once each view has been mapped to its
        // slot.
        this.emailContainer.setTag(null);
        this.facebookContainer.setTag(null);
        this.linkedinContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ProfileRow) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ProfileRow) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (ProfileRow) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ProfileRow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProfileRow) bindings[6];
        this.mboundView6.setTag(null);
        this.phoneContainer.setTag(null);
        this.profileImage.setTag(null);
        this.profileJob.setTag(null);
        this.profileName.setTag(null);
        this.twitterContainer.setTag(null);
        // Marks the root as belonging to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x2 alone already makes executeBindings
                // rewrite every view, so earlier bits add nothing.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, when setProfile or invalidateAll has run since
            // the last executeBindings cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the same id that setProfile passes to notifyPropertyChanged; any other id is
        // reported unhandled by returning false.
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
        // The field is written outside the lock, and only the dirty bit is synchronized;
        // executeBindings reads mProfile once into a local.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change event can mark anything dirty here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under one lock, so a setProfile arriving during a bind sets
        // fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Profile profile = mProfile;
        String facebookReadable = null;
        String phoneNumber = null;
        String fullName = null;
        String departmentName = null;
        String hobbiesPresentation = null;
        String expertisesPresentation = null;
        String twitterReadable = null;
        String locationName = null;
        Image profilePicture = null;
        String emailAddress = null;
        String bio = null;
        String linkedinReadable = null;
        String jobTitleText = null;
        String aboutLabel = null;
        boolean hobbiesMissing = false;
        boolean expertisesMissing = false;
        int profileImageVisibility = 0;
        String expertisesText = null;
        String hobbiesText = null;

        // Bit 0x1 (profile set) or bit 0x2 (invalidateAll) triggers reading every value. For
        // example, right after construction the flags are 0x2, so this runs with a null profile
        // and every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            FunctionTitle jobTitle = null;
            String firstName = null;
            // With a null profile every value stays null, so the picture counts as missing and
            // both lists count as missing.
            if (profile != null) {
                facebookReadable = profile.getFacebookReadable();
                phoneNumber = profile.getPhoneNumber();
                fullName = profile.getFullName();
                departmentName = profile.getDepartmentName();
                jobTitle = profile.getJobTitle();
                hobbiesPresentation = profile.getHobbiesPresentation();
                expertisesPresentation = profile.getExpertisesPresentation();
                twitterReadable = profile.getTwitterReadable();
                firstName = profile.getFirstName();
                locationName = profile.getLocationName();
                profilePicture = profile.getProfilePicture();
                emailAddress = profile.getEmailAddress();
                bio = profile.getBio();
                linkedinReadable = profile.getLinkedinReadable();
            }
            // A missing job title leaves the job text null.
            if (jobTitle != null) {
                jobTitleText = jobTitle.getTitle();
            }
            hobbiesMissing = hobbiesPresentation == null;
            expertisesMissing = expertisesPresentation == null;
            // Formats the profile_about string with the first name, and does so even when that
            // name is null.
            aboutLabel = mboundView4.getResources().getString(R.string.profile_about, firstName);
            boolean pictureMissing = profilePicture == null;
            // These bits go only into the local copy, which was taken after the lock had already
            // cleared mDirtyFlags.
            dirtyFlags |= hobbiesMissing ? 0x80L : 0x40L;
            dirtyFlags |= expertisesMissing ? 0x8L : 0x4L;
            dirtyFlags |= pictureMissing ? 0x20L : 0x10L;
            // GONE hides the image view and also frees its space; a null profile gives GONE, while
            // any picture gives VISIBLE.
            profileImageVisibility = pictureMissing ? View.GONE : View.VISIBLE;
        }
        // The condition matches the block above, so the views are written exactly when the values
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // empty lists show a placeholder text instead
            expertisesText = expertisesMissing ? mboundView12.getResources().getString(R.string.profile_empty) : expertisesPresentation;
            hobbiesText = hobbiesMissing ? mboundView13.getResources().getString(R.string.profile_empty) : hobbiesPresentation;

            // Every row and text view is written on each pass, with null wherever the profile has
            // no value.
            this.emailContainer.setContentText(emailAddress);
            this.facebookContainer.setContentText(facebookReadable);
            this.linkedinContainer.setContentText(linkedinReadable);
            this.mboundView12.setContentText(expertisesText);
            this.mboundView13.setContentText(hobbiesText);
            this.mboundView4.setLabel(aboutLabel);
            this.mboundView4.setContentText(bio);
            this.mboundView5.setContentText(locationName);
            this.mboundView6.setContentText(departmentName);
            this.phoneContainer.setContentText(phoneNumber);
            this.profileImage.setVisibility(profileImageVisibility);
            // The picture is passed to the loader even when it is null, after the visibility has
            // already been set.
            ImageView_ImageKt.load(this.profileImage, profilePicture);
            // Sets the text through the data binding adapter, which skips the update when the text
            // is unchanged.
            TextViewBindingAdapter.setText(this.profileJob, jobTitleText);
            TextViewBindingAdapter.setText(this.profileName, fullName);
            this.twitterContainer.setContentText(twitterReadable);
        }
    }
}

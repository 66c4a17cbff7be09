/*
 * Fills the vacancy detail screen from one Vacancy. setVacancy stores it, sets dirty bit 0x1,
 * notifies observers and requests a rebind. executeBindings then reads the category, date, title,
 * text and image from the vacancy, formats the date, and pushes each value to its view through
 * text and project binding adapters. The constructor maps twelve slots and ends with
 * invalidateAll, so the first pass runs even without a vacancy and writes null values.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Vacancy;

public class ActivityVacancyDetailBindingImpl extends ActivityVacancyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 8 to 11 hold the views looked up by id. Slots 0 to 7 hold the root and the seven
        // bound views, matching the indices cast in the constructor below.
        sViewsWithIds.put(R.id.vacancy_body, 8);
        sViewsWithIds.put(R.id.vacancy_header, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.button_container, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // 0x1: vacancy, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public ActivityVacancyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed, indices 0 through 11, as laid out above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVacancyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (nl.elmeno.thales.common.view.ParallaxScrollView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept as a private RelativeLayout, while the public fields cover the other
        // views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the seven views that executeBindings writes have their tags cleared here.
        this.vacancyButtonApply.setTag(null);
        this.vacancyButtonShare.setTag(null);
        this.vacancyCategoryView.setTag(null);
        this.vacancyDescription.setTag(null);
        this.vacancyImageView.setTag(null);
        this.vacancyPubDateView.setTag(null);
        this.vacancyTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 33 is the same id that setVacancy passes to notifyPropertyChanged.
        if (33 == variableId) {
            setVacancy((Vacancy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVacancy(@Nullable Vacancy Vacancy) {
        this.mVacancy = Vacancy;
        synchronized(this) {
            // Bit 0x1 marks the vacancy as changed. It is set under the lock that executeBindings
            // uses to take and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in this pass comes from the same vacancy even if
        // setVacancy runs meanwhile.
        nl.elmeno.thales.common.model.Vacancy vacancy = mVacancy;
        java.lang.String jobCategory = null;
        java.util.Date pubDate = null;
        java.lang.String title = null;
        ma.lib.core.entity.Image imageUrl = null;
        java.lang.String jobText = null;
        java.lang.CharSequence vacancyPubDate = null;

        // Mask 0x3 matches either the vacancy bit or the full-rebind bit. Example: the first pass
        // after the constructor has flags 0x2, and 0x2 & 0x3 = 0x2, so every view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vacancy every field stays null, and those nulls, including a null
                // date passed to DateUtil, are still handed on to the views.
                if (vacancy != null) {
                    // read vacancy.jobCategory
                    jobCategory = vacancy.getJobCategory();
                    // read vacancy.pubDate
                    pubDate = vacancy.getPubDate();
                    // read vacancy.title
                    title = vacancy.getTitle();
                    // read vacancy.jobText
                    jobText = vacancy.getJobText();
                    // read vacancy.imageUrl
                    imageUrl = vacancy.getImageUrl();
                }
            // read DateUtil.getVacancyPubDate(context, vacancy.pubDate)
            vacancyPubDate = ma.lib.androidcomponents.DateUtil.getVacancyPubDate(getRoot().getContext() ,pubDate);
        }
        // Apply and share receive the whole vacancy, null included, rather than single fields. The
        // description text goes through setHtml, and the publication date arrives already
        // formatted using the root view's context.
        if ((dirtyFlags & 0x3L) != 0) {

            nl.elmeno.thales.common.util.BindingAdapters.setApply(this.vacancyButtonApply, vacancy);
            nl.elmeno.thales.common.util.BindingAdapters.setShare(this.vacancyButtonShare, vacancy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyCategoryView, jobCategory);
            nl.elmeno.thales.common.util.BindingAdapters.setHtml(this.vacancyDescription, jobText);
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.vacancyImageView, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyPubDateView, vacancyPubDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyTitleView, title);
        }
    }
}

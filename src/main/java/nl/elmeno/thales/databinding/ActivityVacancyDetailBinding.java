/*
 * Exposes eleven views of the vacancy detail layout as final fields, from the parallax body and
 * header to the apply and share buttons, and holds the bindable vacancy. A subclass supplies the
 * looked-up views through the protected constructor and implements setVacancy. The static inflate
 * and bind methods either load activity_vacancy_detail or attach to an existing tree of it. The
 * overloads without a binding component pass the default one on to the deprecated forms.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.common.model.Vacancy;
import nl.elmeno.thales.common.view.ParallaxScrollView;

public abstract class ActivityVacancyDetailBinding extends ViewDataBinding {

    /**
     * Fields are declared in the same order as the constructor parameters, and a subclass must
     * pass the views in that order.
     */
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ParallaxScrollView vacancyBody;
    @NonNull
    public final TextView vacancyButtonApply;
    @NonNull
    public final TextView vacancyButtonShare;
    @NonNull
    public final TextView vacancyCategoryView;
    @NonNull
    public final TextView vacancyDescription;
    @NonNull
    public final FrameLayout vacancyHeader;
    @NonNull
    public final ImageView vacancyImageView;
    @NonNull
    public final TextView vacancyPubDateView;
    @NonNull
    public final TextView vacancyTitleView;

    /**
     * Null until setVacancy is called. getVacancy returns it exactly as stored.
     */
    @Bindable
    protected Vacancy mVacancy;

    /**
     * Each view parameter is stored in the field of the same name, and the annotations promise
     * callers that none of them is null.
     */
    protected ActivityVacancyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttonContainer
        , Toolbar toolbar
        , ParallaxScrollView vacancyBody
        , TextView vacancyButtonApply
        , TextView vacancyButtonShare
        , TextView vacancyCategoryView
        , TextView vacancyDescription
        , FrameLayout vacancyHeader
        , ImageView vacancyImageView
        , TextView vacancyPubDateView
        , TextView vacancyTitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.toolbar = toolbar;
        this.vacancyBody = vacancyBody;
        this.vacancyButtonApply = vacancyButtonApply;
        this.vacancyButtonShare = vacancyButtonShare;
        this.vacancyCategoryView = vacancyCategoryView;
        this.vacancyDescription = vacancyDescription;
        this.vacancyHeader = vacancyHeader;
        this.vacancyImageView = vacancyImageView;
        this.vacancyPubDateView = vacancyPubDateView;
        this.vacancyTitleView = vacancyTitleView;
    }
    public abstract void setVacancy(@Nullable Vacancy Vacancy);
    @Nullable
    public Vacancy getVacancy() {
        return mVacancy;
    }

    @NonNull
    public static ActivityVacancyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVacancyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters, and attachToRoot true also adds the inflated tree to
        // root.
        return androidx.databinding.ViewDataBinding.<ActivityVacancyDetailBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_vacancy_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVacancyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVacancyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching the result to anything.
        return androidx.databinding.ViewDataBinding.<ActivityVacancyDetailBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_vacancy_detail, null, false, bindingComponent);
    }
    public static ActivityVacancyDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVacancyDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated tree; the cast holds only when view is the root of an
        // activity_vacancy_detail layout.
        return (ActivityVacancyDetailBinding)bind(bindingComponent, view, nl.elmeno.thales.R.layout.activity_vacancy_detail);
    }
}

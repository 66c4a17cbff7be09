/*
 * Gives typed access to the news_content_poll_item layout and holds its one variable, the poll
 * answer. Every inflate overload ends in inflateInternal with this layout, and those without a
 * component pass DataBindingUtil's default one. The bind overloads do the same for a view that is
 * already inflated and cast the result. The answer is kept in mAnswer here, while the setter is
 * left to the implementing class, which marks it dirty and schedules the views to be refreshed.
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

/**
 * The answer variable for the news_content_poll_item layout: one answer of a poll, with a check
 * mark when it is the selected one.
 */
public abstract class NewsContentPollItemBinding extends ViewDataBinding {
    /**
     * Written only through setAnswer; read back by getAnswer and by the rebind pass.
     */
    @Bindable
    protected nl.elmeno.thales.common.model.PollAnswer mAnswer;

    /**
     * The local field count goes straight to the superclass, where it sizes the table of observed
     * fields.
     */
    protected NewsContentPollItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the answer, flag it dirty and request a rebind; null is allowed.
     */
    public abstract void setAnswer(@Nullable nl.elmeno.thales.common.model.PollAnswer answer);

    @Nullable
    public nl.elmeno.thales.common.model.PollAnswer getAnswer() {
        return mAnswer;
    }

    @NonNull
    public static NewsContentPollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentPollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only lends layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<NewsContentPollItemBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_poll_item, root, attachToRoot, component);
    }

    @NonNull
    public static NewsContentPollItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentPollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<NewsContentPollItemBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_poll_item, null, false, component);
    }

    /**
     * The view must be the root of a news_content_poll_item layout.
     */
    @NonNull
    public static NewsContentPollItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentPollItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from news_content_poll_item.
        return (NewsContentPollItemBinding)bind(component, view, nl.elmeno.thales.R.layout.news_content_poll_item);
    }
}

/*
 * Entry point for the poll layout. It exposes the LinearLayout poll container as a public final
 * field and holds one String variable, the question. The inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given. They forward to deprecated versions that
 * pass the layout resource ID to ViewDataBinding and cast what comes back. setQuestion is abstract
 * so that the concrete class can record the change and schedule a rebind; getQuestion returns the
 * stored field.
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
 * Typed view references and the question for the news_content_poll layout; ViewUtil adds one
 * news_content_poll_item per answer to the poll container.
 */
public abstract class NewsContentPollBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the concrete class finds by the
     * poll_container ID, so callers reach the container without a view lookup.
     */
    @NonNull
    public final android.widget.LinearLayout pollContainer;
    /**
     * Null until setQuestion is called; a null question is bound as null text.
     */
    @Bindable
    protected java.lang.String mQuestion;

    protected NewsContentPollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout pollContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pollContainer = pollContainer;
    }

    public abstract void setQuestion(@Nullable java.lang.String question);

    @Nullable
    public java.lang.String getQuestion() {
        return mQuestion;
    }

    @NonNull
    public static NewsContentPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated poll is added to root; otherwise root, when not
        // null, only supplies layout parameters.
        return ViewDataBinding.<NewsContentPollBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_poll, root, attachToRoot, component);
    }

    @NonNull
    public static NewsContentPollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewsContentPollBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_poll, null, false, component);
    }

    /**
     * The view must be the root of a news_content_poll layout.
     */
    @NonNull
    public static NewsContentPollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentPollBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewsContentPollBinding)bind(component, view, nl.elmeno.thales.R.layout.news_content_poll);
    }
}

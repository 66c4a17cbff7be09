/*
 * Declares the typed view references and the bindable title of the search fragment layout, along
 * with static factories that inflate that layout or bind it to an existing view. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with layout fragment_search. The
 * shorter overloads supply DataBindingUtil's default component. Subclasses must implement
 * setTitle, while getTitle only returns the stored field.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.elmeno.thales.common.view.SearchFilter;

import org.apmem.tools.layouts.FlowLayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {

  /**
   * This is the binding of the included empty-state layout, not a plain view.
   */
  @NonNull
  public final EmptySearchColleaguesBinding emptySearchColleague;
  @NonNull
  public final FlowLayout optionContainer;
  @NonNull
  public final LinearLayout optionSection;
  @NonNull
  public final TextView optionSectionHeader;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout results;
  @NonNull
  public final SearchFilter searchFilter;
  @Bindable
  protected String mTitle;

  /**
   * The subclass passes in views it has already resolved and cast; this constructor only stores
   * them.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptySearchColleaguesBinding emptySearchColleague, FlowLayout optionContainer,
      LinearLayout optionSection, TextView optionSectionHeader, RecyclerView recyclerView,
      LinearLayout results, SearchFilter searchFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySearchColleague = emptySearchColleague;
    this.optionContainer = optionContainer;
    this.optionSection = optionSection;
    this.optionSectionHeader = optionSectionHeader;
    this.recyclerView = recyclerView;
    this.results = results;
    this.searchFilter = searchFilter;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; when it is not added, root
    // still supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for the existing view under layout fragment_search; the view must come
    // from that layout for the cast to hold.
    return (FragmentSearchBinding)bind(component, view, nl.elmeno.thales.R.layout.fragment_search);
  }
}

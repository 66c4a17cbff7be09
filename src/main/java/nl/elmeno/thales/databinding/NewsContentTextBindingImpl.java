/*
 * Binds the news_content_text layout, whose single mapped view is the ContentTextView root.
 * setContent only stores the value; the layout's bindings read nothing from it. The dirty mask
 * exists only so the initial invalidateAll marks a pass as pending, and executeBindings clears it.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.common.model.Content;
import nl.elmeno.thales.common.view.ContentTextView;

public class NewsContentTextBindingImpl extends NewsContentTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits set at construction; invalidateAll in the constructor replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public NewsContentTextBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // One view slot: the ContentTextView, which is also the root.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }
  private NewsContentTextBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (ContentTextView) _bindings[0]
        );
    // Clears the tag the text view carried, so after mapping its tag holds nothing from the
    // layout.
    this.text.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Makes hasPendingBindings true until executeBindings runs and resets the mask.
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
    // Only id 5 is accepted and any other id returns false; a value that is not a Content fails
    // the cast.
    boolean variableSet = true;
    // 5 is the binding id of the content variable
    if (5 == variableId) {
      setContent((Content) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable Content Content) {
    // Stored for getContent; no bit is set and no rebind is requested here.
    this.mContent = Content;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions, so only the dirty state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

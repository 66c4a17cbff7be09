/*
 * Lets the data binding library resolve the components library's two layouts, empty content and
 * fragment toolbar, to their bindings, and translate root tags and variable ids. getDataBinder
 * maps a resource id to a local number, insists that the root view carries the exact expected tag,
 * then constructs the concrete binding. Ids outside the library yield null. Its only listed
 * dependency is the base adapters mapper.
 */
package ma.lib.androidcomponents;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.lib.androidcomponents.databinding.EmptyContentBindingImpl;
import ma.lib.androidcomponents.databinding.FragmentToolbarBindingImpl;

/**
 * Maps the layouts of the components library to their bindings; binding ids are those of the app's BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 so that the 0 which SparseIntArray.get returns for an absent key reads as not one
   * of this library's layouts.
   */
  private static final int LAYOUT_EMPTYCONTENT = 1;

  private static final int LAYOUT_FRAGMENTTOOLBAR = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.lib.androidcomponents.R.layout.empty_content, LAYOUT_EMPTYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.lib.androidcomponents.R.layout.fragment_toolbar, LAYOUT_FRAGMENTTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root cannot be checked against a layout, so this throws instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EMPTYCONTENT: {
          // For example, a root tagged for fragment_toolbar but passed with the empty_content id
          // throws IllegalArgumentException.
          if ("layout/empty_content_0".equals(tag)) {
            return new EmptyContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLBAR: {
          if ("layout/fragment_toolbar_0".equals(tag)) {
            return new FragmentToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No layout of this module has several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown or null tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids the library's layouts don't use, for example 7, which only the giveaway
    // mapper knows.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds only the ids of variables these layouts use: 0, 5 for content and 25 for stub,
     * matching the app's BR values.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "content");
      sKeys.put(25, "stub");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/empty_content_0", ma.lib.androidcomponents.R.layout.empty_content);
      sKeys.put("layout/fragment_toolbar_0", ma.lib.androidcomponents.R.layout.fragment_toolbar);
    }
  }
}

/*
 * Resolves this module's layouts to their binding classes in two steps: a static table turns the
 * app-wide R.layout id into a local number from 1 to 6, and a switch on that number checks the
 * root view's tag before it constructs the matching BindingImpl. getLayoutId runs the reverse
 * lookup from a tag string back to the R.layout id, convertBrIdToString names variable ids, and
 * collectDependencies lists two further mappers to consult. Each table is static and filled once
 * in a static initializer, so every instance shares it and nothing changes it afterwards.
 */
package ma.feature.compliments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.feature.compliments.databinding.ActivityComplimentBindingImpl;
import ma.feature.compliments.databinding.FragmentComplimentDetailBindingImpl;
import ma.feature.compliments.databinding.FragmentComplimentGiveBindingImpl;
import ma.feature.compliments.databinding.FragmentComplimentListBindingImpl;
import ma.feature.compliments.databinding.FragmentComplimentPagerBindingImpl;
import ma.feature.compliments.databinding.ItemComplimentBindingImpl;

/**
 * Maps the compliment layouts to their bindings; binding ids are those of the app's BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which keeps 0
   * free to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCOMPLIMENT = 1;

  private static final int LAYOUT_FRAGMENTCOMPLIMENTDETAIL = 2;

  private static final int LAYOUT_FRAGMENTCOMPLIMENTGIVE = 3;

  private static final int LAYOUT_FRAGMENTCOMPLIMENTLIST = 4;

  private static final int LAYOUT_FRAGMENTCOMPLIMENTPAGER = 5;

  private static final int LAYOUT_ITEMCOMPLIMENT = 6;

  /**
   * Capacity 6 matches the six layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.compliments.R.layout.activity_compliment, LAYOUT_ACTIVITYCOMPLIMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.compliments.R.layout.fragment_compliment_detail, LAYOUT_FRAGMENTCOMPLIMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.compliments.R.layout.fragment_compliment_give, LAYOUT_FRAGMENTCOMPLIMENTGIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.compliments.R.layout.fragment_compliment_list, LAYOUT_FRAGMENTCOMPLIMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.compliments.R.layout.fragment_compliment_pager, LAYOUT_FRAGMENTCOMPLIMENTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.compliments.R.layout.item_compliment, LAYOUT_ITEMCOMPLIMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id from another module is absent from the table, so get yields 0, the test
    // fails, and the method returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout it was inflated from and is compared with the layout that
      // the id promises.
      final Object tag = view.getTag();
      if(tag == null) {
        // An unknown id returns null, but a known id on a root with no tag throws, so a mismatch
        // between a view and its stated layout cannot pass silently.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPLIMENT: {
          // Only this exact tag string is accepted; any other tag throws below rather than
          // building a binding whose casts would not fit the view tree.
          if ("layout/activity_compliment_0".equals(tag)) {
            return new ActivityComplimentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compliment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLIMENTDETAIL: {
          if ("layout/fragment_compliment_detail_0".equals(tag)) {
            return new FragmentComplimentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compliment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLIMENTGIVE: {
          if ("layout/fragment_compliment_give_0".equals(tag)) {
            return new FragmentComplimentGiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compliment_give is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLIMENTLIST: {
          if ("layout/fragment_compliment_list_0".equals(tag)) {
            return new FragmentComplimentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compliment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLIMENTPAGER: {
          if ("layout/fragment_compliment_pager_0".equals(tag)) {
            return new FragmentComplimentPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compliment_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLIMENT: {
          if ("layout/item_compliment_0".equals(tag)) {
            return new ItemComplimentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compliment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup table, because every local number from 1 to 6
    // either returns or throws in the switch.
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
    // A null tag gives 0, the same value as an unknown tag, so callers have one value to test for
    // a miss.
    if (tag == null) {
      return 0;
    }
    // The miss is checked before unboxing, since unboxing a null Integer would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than the three put into InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call; capacity 2 fits the two mappers added, one of them for
    // the components library whose empty_content layout the list screen includes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ma.lib.androidcomponents.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized only on first use, so these tables are filled on the
   * first convertBrIdToString or getLayoutId call and not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are BR variable ids and values their names; 0 is the catch-all name "_all".
      sKeys.put(0, "_all");
      sKeys.put(5, "content");
      sKeys.put(25, "stub");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Keys are the same tag strings the switch in getDataBinder accepts, so adding a layout
      // means updating both tables and the switch together.
      sKeys.put("layout/activity_compliment_0", ma.feature.compliments.R.layout.activity_compliment);
      sKeys.put("layout/fragment_compliment_detail_0", ma.feature.compliments.R.layout.fragment_compliment_detail);
      sKeys.put("layout/fragment_compliment_give_0", ma.feature.compliments.R.layout.fragment_compliment_give);
      sKeys.put("layout/fragment_compliment_list_0", ma.feature.compliments.R.layout.fragment_compliment_list);
      sKeys.put("layout/fragment_compliment_pager_0", ma.feature.compliments.R.layout.fragment_compliment_pager);
      sKeys.put("layout/item_compliment_0", ma.feature.compliments.R.layout.item_compliment);
    }
  }
}

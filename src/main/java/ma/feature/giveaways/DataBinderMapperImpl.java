/*
 * Lets the data binding library turn a layout resource id, a root view tag or a variable id into
 * the matching object for this module's five giveaway layouts. getDataBinder first maps the
 * resource id to a small local number, then checks the root view's tag before constructing the
 * concrete binding, so a root carrying an unexpected tag is rejected. getLayoutId and
 * convertBrIdToString answer from nested lookup tables that the language loads on first use.
 * collectDependencies names the other mappers this module lists.
 */
package ma.feature.giveaways;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.feature.giveaways.databinding.ActivityGiveawayBindingImpl;
import ma.feature.giveaways.databinding.FragmentGiveawayFormBindingImpl;
import ma.feature.giveaways.databinding.FragmentGiveawayListBindingImpl;
import ma.feature.giveaways.databinding.GiveawayCreditsCountBindingImpl;
import ma.feature.giveaways.databinding.GiveawayListItemBindingImpl;

/**
 * Maps the giveaway layouts to their bindings; binding ids are those of the app's BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not this module's.
   */
  private static final int LAYOUT_ACTIVITYGIVEAWAY = 1;

  private static final int LAYOUT_FRAGMENTGIVEAWAYFORM = 2;

  private static final int LAYOUT_FRAGMENTGIVEAWAYLIST = 3;

  private static final int LAYOUT_GIVEAWAYCREDITSCOUNT = 4;

  private static final int LAYOUT_GIVEAWAYLISTITEM = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.giveaways.R.layout.activity_giveaway, LAYOUT_ACTIVITYGIVEAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.giveaways.R.layout.fragment_giveaway_form, LAYOUT_FRAGMENTGIVEAWAYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.giveaways.R.layout.fragment_giveaway_list, LAYOUT_FRAGMENTGIVEAWAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.giveaways.R.layout.giveaway_credits_count, LAYOUT_GIVEAWAYCREDITSCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ma.feature.giveaways.R.layout.giveaway_list_item, LAYOUT_GIVEAWAYLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the components library's empty_content id is not in this table, so the lookup
    // gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGIVEAWAY: {
          // The tag must match exactly; a root tagged for another layout throws
          // IllegalArgumentException instead of building a binding over the wrong views.
          if ("layout/activity_giveaway_0".equals(tag)) {
            return new ActivityGiveawayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_giveaway is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIVEAWAYFORM: {
          if ("layout/fragment_giveaway_form_0".equals(tag)) {
            return new FragmentGiveawayFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_giveaway_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIVEAWAYLIST: {
          if ("layout/fragment_giveaway_list_0".equals(tag)) {
            return new FragmentGiveawayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_giveaway_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GIVEAWAYCREDITSCOUNT: {
          if ("layout/giveaway_credits_count_0".equals(tag)) {
            return new GiveawayCreditsCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for giveaway_credits_count is invalid. Received: " + tag);
        }
        case  LAYOUT_GIVEAWAYLISTITEM: {
          if ("layout/giveaway_list_item_0".equals(tag)) {
            return new GiveawayListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for giveaway_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of this module's.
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
    // An unknown tag gives null from the map and 0 here, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids that no layout here uses, such as 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns new mapper instances on each call: the base adapters mapper and the components
    // library mapper, which itself names the base adapters mapper again.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ma.lib.androidcomponents.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds only the variable ids this module's layouts use, keyed by their BR values 0, 5, 7 and
     * 25, so convertBrIdToString(7) gives emptyContent.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "content");
      sKeys.put(7, "emptyContent");
      sKeys.put(25, "stub");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each root tag string to the resource id of its layout, covering the same five layouts
     * as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_giveaway_0", ma.feature.giveaways.R.layout.activity_giveaway);
      sKeys.put("layout/fragment_giveaway_form_0", ma.feature.giveaways.R.layout.fragment_giveaway_form);
      sKeys.put("layout/fragment_giveaway_list_0", ma.feature.giveaways.R.layout.fragment_giveaway_list);
      sKeys.put("layout/giveaway_credits_count_0", ma.feature.giveaways.R.layout.giveaway_credits_count);
      sKeys.put("layout/giveaway_list_item_0", ma.feature.giveaways.R.layout.giveaway_list_item);
    }
  }
}

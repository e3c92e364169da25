/*
 * Maps this module's two layouts to their data binding classes. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to the local constant 1 or 2, then the root view's
 * tag string selects the binding class. getLayoutId runs the reverse path from tag to resource id.
 * Layouts of other modules are left to the mappers returned by collectDependencies.
 */
package drug.vokrug.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.search.databinding.FragmentSearchUsersParamsBindingImpl;
import drug.vokrug.search.databinding.ViewHolderSearchUsersParamsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get answers 0 for an absent key, so 0 means the
   * layout is not one of these two.
   */
  private static final int LAYOUT_FRAGMENTSEARCHUSERSPARAMS = 1;

  private static final int LAYOUT_VIEWHOLDERSEARCHUSERSPARAMS = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(drug.vokrug.search.R.layout.fragment_search_users_params, LAYOUT_FRAGMENTSEARCHUSERSPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(drug.vokrug.search.R.layout.view_holder_search_users_params, LAYOUT_VIEWHOLDERSEARCHUSERSPARAMS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id this mapper does not know yields 0, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSEARCHUSERSPARAMS: {
          // Only this exact tag with the _0 suffix is accepted; any other tag on a known layout
          // throws instead of returning null.
          if ("layout/fragment_search_users_params_0".equals(tag)) {
            return new FragmentSearchUsersParamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_users_params is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHUSERSPARAMS: {
          if ("layout/view_holder_search_users_params_0".equals(tag)) {
            return new ViewHolderSearchUsersParamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_search_users_params is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise, after the tag check, the
    // method returns null for both layouts.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same absent value used above;
    // "layout/fragment_search_users_params_0" gives the fragment layout's resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; any other id gives null, since SparseArray.get returns
    // null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lannetia.billing.DataBinderMapperImpl());
    result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
    result.add(new drug.vokrug.uikit.DataBinderMapperImpl());
    result.add(new drug.vokrug.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_search_users_params_0", drug.vokrug.search.R.layout.fragment_search_users_params);
      sKeys.put("layout/view_holder_search_users_params_0", drug.vokrug.search.R.layout.view_holder_search_users_params);
    }
  }
}

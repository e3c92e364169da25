/*
 * Resolves data-binding classes for the one bound layout this module owns, the search-friends
 * footer. getDataBinder turns a resource layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds
 * ViewSearchFriendsFooterBindingImpl. getLayoutId does the reverse lookup from tag to resource id.
 * collectDependencies returns four more mappers, which the data-binding runtime uses for layouts
 * this one does not know.
 */
package com.lannetia.friends;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannetia.friends.databinding.ViewSearchFriendsFooterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants must be positive, because SparseIntArray.get returns 0 for an unknown key and
   * getDataBinder reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_VIEWSEARCHFRIENDSFOOTER = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lannetia.friends.R.layout.view_search_friends_footer, LAYOUT_VIEWSEARCHFRIENDSFOOTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the footer's resource id maps to 1 and reaches the switch; any other id gets the
    // default 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag written on a bound layout's root names its layout variant; an untagged view cannot
      // be matched, so this fails instead of guessing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWSEARCHFRIENDSFOOTER: {
          // Only variant _0 is known; any other tag on this layout throws rather than returning
          // null, which would hand the lookup to another mapper.
          if ("layout/view_search_friends_footer_0".equals(tag)) {
            return new ViewSearchFriendsFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_friends_footer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root lookup: null or empty arrays give null. No layout here has a multi-root binding,
    // so after the tag check every path returns null.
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
    // Null and unknown tags both map to 0, the "no layout" value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for any id other than 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order of this list is the order the dependencies are added; the capacity 4 matches the four
    // entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
    result.add(new drug.vokrug.uikit.DataBinderMapperImpl());
    result.add(new drug.vokrug.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data-binding catch-all entry, used when every bound property should refresh.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/view_search_friends_footer_0", com.lannetia.friends.R.layout.view_search_friends_footer);
    }
  }
}

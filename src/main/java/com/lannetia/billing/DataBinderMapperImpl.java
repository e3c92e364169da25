/*
 * Maps this module's data-binding layouts to their binding classes for the AndroidX data binding
 * runtime. A layout resource ID is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * local code, and the root view's tag must then equal the expected "layout/<name>_0" string before
 * the matching BindingImpl is constructed. getLayoutId performs the reverse lookup from tag to
 * resource ID, and collectDependencies lists the mappers of other modules whose layouts are not
 * handled here.
 */
package com.lannetia.billing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannetia.billing.databinding.DialogFragmentSalesBindingImpl;
import com.lannetia.billing.databinding.FragmentBillingServiceProductsBindingImpl;
import com.lannetia.billing.databinding.FragmentSaleShowcaseBindingImpl;
import com.lannetia.billing.databinding.ViewHolderSaleShowcaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGFRAGMENTSALES = 1;

  private static final int LAYOUT_FRAGMENTBILLINGSERVICEPRODUCTS = 2;

  private static final int LAYOUT_FRAGMENTSALESHOWCASE = 3;

  private static final int LAYOUT_VIEWHOLDERSALESHOWCASE = 4;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * that a layout is not one of these four.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sales, LAYOUT_DIALOGFRAGMENTSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_service_products, LAYOUT_FRAGMENTBILLINGSERVICEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sale_showcase, LAYOUT_FRAGMENTSALESHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_sale_showcase, LAYOUT_VIEWHOLDERSALESHOWCASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout ID not in the lookup yields 0, skips the block and ends in the final return of
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be checked, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTSALES: {
          // Only the "_0" tag is accepted: a view with layout dialog_fragment_sales but any other
          // tag value reaches the throw below rather than returning null.
          if ("layout/dialog_fragment_sales_0".equals(tag)) {
            return new DialogFragmentSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGSERVICEPRODUCTS: {
          if ("layout/fragment_billing_service_products_0".equals(tag)) {
            return new FragmentBillingServiceProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_service_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESHOWCASE: {
          if ("layout/fragment_sale_showcase_0".equals(tag)) {
            return new FragmentSaleShowcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_showcase is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSALESHOWCASE: {
          if ("layout/view_holder_sale_showcase_0".equals(tag)) {
            return new ViewHolderSaleShowcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_sale_showcase is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Even for a known layout ID this overload constructs no binding; it only requires the first
    // view to have a tag and then returns null.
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
    // Reverse of the tag check in getDataBinder: "layout/fragment_sale_showcase_0" gives
    // R.layout.fragment_sale_showcase, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 is registered, mapping to "_all"; SparseArray.get returns null for every other ID.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added below, and they appear in the returned list in
    // the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
    result.add(new drug.vokrug.notifications.DataBinderMapperImpl());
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_fragment_sales_0", R.layout.dialog_fragment_sales);
      sKeys.put("layout/fragment_billing_service_products_0", R.layout.fragment_billing_service_products);
      sKeys.put("layout/fragment_sale_showcase_0", R.layout.fragment_sale_showcase);
      sKeys.put("layout/view_holder_sale_showcase_0", R.layout.view_holder_sale_showcase);
    }
  }
}

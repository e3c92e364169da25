/*
 * Binds the template-picker pager layout. inflate builds R.layout.fragment_select_template_pager,
 * and bind finds a ViewPager, a TabLayout and a FrameLayout by id under a ConstraintLayout root.
 * The first id not found ends the search and is reported by name in a NullPointerException.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.R;

public final class FragmentSelectTemplatePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * A plain FrameLayout, separate from the TabLayout in tabs; bind requires both to be present.
   */
  @NonNull
  public final FrameLayout templateTabs;

  private FragmentSelectTemplatePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager pager, @NonNull TabLayout tabs, @NonNull FrameLayout templateTabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.templateTabs = templateTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTemplatePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the root itself when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentSelectTemplatePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_template_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTemplatePagerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id last stored in 'id' as missing.
    int id;
    // The order is pager, tabs, template_tabs. For example, a layout with a pager but no tabs
    // leaves id at fr.im.R.id.tabs, and template_tabs is never searched.
    missingId: {
      // The pager and tabs ids come from fr.im.R, while template_tabs comes from drug.vokrug.R.
      id = fr.im.R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, fr.im.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = fr.im.R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, fr.im.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.template_tabs;
      FrameLayout templateTabs = ViewBindings.findChildViewById(rootView, R.id.template_tabs);
      if (templateTabs == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSelectTemplatePagerBinding((ConstraintLayout) rootView, pager, tabs,
          templateTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Concrete binding for material_navigation_header that finds every view once and holds no
 * variables or observable fields. A static table gives each view id a slot in the array that
 * mapBindings fills from the inflated tree. The private constructor passes those slots to the
 * parent in its field order. The dirty-flag field records whether a rebind is pending:
 * construction calls invalidateAll, which sets the flag and requests a rebind. executeBindings
 * then clears the flag without touching any view.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

@SuppressWarnings("unchecked")
public class MaterialNavigationHeaderBindingImpl extends MaterialNavigationHeaderBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings has none to resolve.
    sIncludes = null;
    // Maps each view id to its slot index in the bindings array. Slot 0 is not listed here; the
    // constructor reads the root from it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar_click_anchor, 1);
    sViewsWithIds.put(R.id.avatar_frame, 2);
    // These two ids come from fr.im.R rather than drug.vokrug.R; only their integer value matters
    // to the lookup.
    sViewsWithIds.put(fr.im.R.id.avatar, 3);
    sViewsWithIds.put(fr.im.R.id.nick, 4);
    sViewsWithIds.put(R.id.icon_vip_status, 5);
    sViewsWithIds.put(R.id.open_profile_label, 6);
    sViewsWithIds.put(R.id.icon_arrow, 7);
    sViewsWithIds.put(R.id.btn_containter, 8);
    sViewsWithIds.put(R.id.diamonds_btn, 9);
    sViewsWithIds.put(R.id.diamond_btn_label_container, 10);
    sViewsWithIds.put(R.id.ic_diamonds, 11);
    sViewsWithIds.put(R.id.diamond_amount_text, 12);
    sViewsWithIds.put(R.id.diamonds_label, 13);
    sViewsWithIds.put(R.id.promo_badge, 14);
    sViewsWithIds.put(R.id.drugle_btn, 15);
    sViewsWithIds.put(R.id.drugle_btn_label_container, 16);
    sViewsWithIds.put(R.id.ic_drugle, 17);
    sViewsWithIds.put(R.id.drugle_amount_text, 18);
    sViewsWithIds.put(R.id.drugle_label, 19);
    sViewsWithIds.put(R.id.withdrawal_btn, 20);
    sViewsWithIds.put(R.id.withdrawal_btn_label_container, 21);
    sViewsWithIds.put(R.id.ic_withdrawal, 22);
    sViewsWithIds.put(R.id.withdrawal_amount_text, 23);
    sViewsWithIds.put(R.id.withdrawal_label, 24);
    sViewsWithIds.put(R.id.vip_status_area, 25);
    sViewsWithIds.put(R.id.ic_vip, 26);
    sViewsWithIds.put(R.id.vip_status_label, 27);
    sViewsWithIds.put(R.id.activate_vip_btn, 28);
  }

  /**
   * Starts with every bit set, so a pending-bindings check made before invalidateAll already
   * reports pending work.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MaterialNavigationHeaderBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills an array of 29 slots: the root plus one slot for each of
    // the 28 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private MaterialNavigationHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable local fields. Each cast argument takes its slot from the table
    // above, e.g. activateVipBtn is slot 28 and headerBg is slot 0, the root.
    super(bindingComponent, root, 0
      , (drug.vokrug.uikit.l10n.LocalizedTextView) bindings[28]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.TextView) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[18]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (android.widget.TextView) bindings[19]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (drug.vokrug.uikit.l10n.LocalizedTextView) bindings[6]
      , (android.widget.TextView) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
      , (drug.vokrug.uikit.l10n.LocalizedTextView) bindings[27]
      , (android.widget.TextView) bindings[23]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
      , (android.widget.TextView) bindings[24]
      );
    // Clears the root's tag, then setRootTag attaches this binding to the root so it can be found
    // from the view later.
    this.headerBg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one flag bit is used, since there are no variables; any non-zero value means a
        // rebind is pending.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock that invalidateAll and executeBindings use when writing the
      // flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables to store, so the value is discarded for any variableId and true is
    // returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is no change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all the work there is, because no view takes a value from a
      // variable.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Provides the concrete binding for paid_rating_item_layout, which has no variables and no
 * observed fields. A static table gives each child id a slot number. mapBindings walks the
 * inflated tree once and fills a ten-slot array, with slot 0 for the root ConstraintLayout. The
 * private constructor then hands slots 1 to 9 to the parent's fields. The dirty-flag methods
 * follow ViewDataBinding's rebind cycle, but executeBindings only clears the flag.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public class PaidRatingItemLayoutBindingImpl extends PaidRatingItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers must match the indexes cast in the private constructor. For example, place is
   * slot 1 and arrives as bindings[1], the TextView argument. A mismatch would give a field the
   * wrong view or throw ClassCastException.
   */
  private static final @Nullable SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.place, 1);
    sViewsWithIds.put(R.id.list_item_icon, 2);
    sViewsWithIds.put(R.id.list_item_icon_first_place, 3);
    sViewsWithIds.put(R.id.list_item_icon_second_place, 4);
    sViewsWithIds.put(R.id.list_item_icon_third_place, 5);
    sViewsWithIds.put(R.id.score, 6);
    sViewsWithIds.put(fr.im.R.id.user_info, 7);
    sViewsWithIds.put(R.id.location_icon, 8);
    sViewsWithIds.put(R.id.list_item_main_text, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PaidRatingItemLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 10 is the array size: slot 0 for the root plus the nine ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PaidRatingItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (drug.vokrug.video.presentation.rating.FanRatingView) bindings[2]
        , (drug.vokrug.video.presentation.rating.FanRatingView) bindings[3]
        , (drug.vokrug.video.presentation.rating.FanRatingView) bindings[4]
        , (drug.vokrug.video.presentation.rating.FanRatingView) bindings[5]
        , (drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (drug.vokrug.views.PaidRatingScoreView) bindings[6]
        , (drug.vokrug.uikit.UserInfoView) bindings[7]
        );
    // Slot 0 is the root. Its plain tag is cleared, then setRootTag records this binding on the
    // root view so the binding can be found from the view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only dirty bit used here. hasPendingBindings returns true until
        // executeBindings resets the flags to 0.
        mDirtyFlags = 0x1L;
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
    // The layout declares no variables, so this returns true for any variableId and stores
    // nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views, so executing the bindings only clears the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

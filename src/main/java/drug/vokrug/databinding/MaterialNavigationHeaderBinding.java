/*
 * Declares the view references of the material_navigation_header layout as a data-binding class,
 * unlike the plain view bindings beside it. A subclass that has already located each view fills
 * the fields once through the protected constructor; this class only routes creation. The inflate
 * overloads send the layout id to ViewDataBinding.inflateInternal, and the bind overloads send it
 * to ViewDataBinding.bind. Both choose the concrete binding for that layout and return it cast to
 * this type. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public abstract class MaterialNavigationHeaderBinding extends ViewDataBinding {
  /**
   * Each field below is one view from the layout, named after its layout id and kept as spelled
   * there, e.g. btnContainter for btn_containter.
   */
  @NonNull
  public final LocalizedTextView activateVipBtn;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ConstraintLayout avatarClickAnchor;

  @NonNull
  public final AppCompatImageView avatarFrame;

  @NonNull
  public final ConstraintLayout btnContainter;

  /**
   * The diamonds, drugle and withdrawal fields form three parallel groups. Each group has a button
   * container, a label container, an icon, an amount text and a label.
   */
  @NonNull
  public final TextView diamondAmountText;

  @NonNull
  public final ConstraintLayout diamondBtnLabelContainer;

  @NonNull
  public final ConstraintLayout diamondsBtn;

  @NonNull
  public final TextView diamondsLabel;

  @NonNull
  public final TextView drugleAmountText;

  @NonNull
  public final ConstraintLayout drugleBtn;

  @NonNull
  public final ConstraintLayout drugleBtnLabelContainer;

  @NonNull
  public final TextView drugleLabel;

  /**
   * Holds the layout root itself, not a child view; the subclass takes it from slot 0 of its
   * bindings array.
   */
  @NonNull
  public final ConstraintLayout headerBg;

  @NonNull
  public final AppCompatImageView icDiamonds;

  @NonNull
  public final AppCompatImageView icDrugle;

  @NonNull
  public final AppCompatImageView icVip;

  @NonNull
  public final AppCompatImageView icWithdrawal;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final AppCompatImageView iconVipStatus;

  @NonNull
  public final TextView nick;

  @NonNull
  public final LocalizedTextView openProfileLabel;

  @NonNull
  public final TextView promoBadge;

  @NonNull
  public final ConstraintLayout vipStatusArea;

  @NonNull
  public final LocalizedTextView vipStatusLabel;

  @NonNull
  public final TextView withdrawalAmountText;

  @NonNull
  public final ConstraintLayout withdrawalBtn;

  @NonNull
  public final ConstraintLayout withdrawalBtnLabelContainer;

  @NonNull
  public final TextView withdrawalLabel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and it goes straight
   * to ViewDataBinding together with the component and root. The view arguments are matched by
   * position only, so callers must pass them in exactly this order.
   */
  protected MaterialNavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocalizedTextView activateVipBtn, AppCompatImageView avatar, ConstraintLayout avatarClickAnchor,
      AppCompatImageView avatarFrame, ConstraintLayout btnContainter, TextView diamondAmountText,
      ConstraintLayout diamondBtnLabelContainer, ConstraintLayout diamondsBtn, TextView diamondsLabel,
      TextView drugleAmountText, ConstraintLayout drugleBtn, ConstraintLayout drugleBtnLabelContainer,
      TextView drugleLabel, ConstraintLayout headerBg, AppCompatImageView icDiamonds,
      AppCompatImageView icDrugle, AppCompatImageView icVip, AppCompatImageView icWithdrawal,
      AppCompatImageView iconArrow, AppCompatImageView iconVipStatus, TextView nick,
      LocalizedTextView openProfileLabel, TextView promoBadge, ConstraintLayout vipStatusArea,
      LocalizedTextView vipStatusLabel, TextView withdrawalAmountText, ConstraintLayout withdrawalBtn,
      ConstraintLayout withdrawalBtnLabelContainer, TextView withdrawalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateVipBtn = activateVipBtn;
    this.avatar = avatar;
    this.avatarClickAnchor = avatarClickAnchor;
    this.avatarFrame = avatarFrame;
    this.btnContainter = btnContainter;
    this.diamondAmountText = diamondAmountText;
    this.diamondBtnLabelContainer = diamondBtnLabelContainer;
    this.diamondsBtn = diamondsBtn;
    this.diamondsLabel = diamondsLabel;
    this.drugleAmountText = drugleAmountText;
    this.drugleBtn = drugleBtn;
    this.drugleBtnLabelContainer = drugleBtnLabelContainer;
    this.drugleLabel = drugleLabel;
    this.headerBg = headerBg;
    this.icDiamonds = icDiamonds;
    this.icDrugle = icDrugle;
    this.icVip = icVip;
    this.icWithdrawal = icWithdrawal;
    this.iconArrow = iconArrow;
    this.iconVipStatus = iconVipStatus;
    this.nick = nick;
    this.openProfileLabel = openProfileLabel;
    this.promoBadge = promoBadge;
    this.vipStatusArea = vipStatusArea;
    this.vipStatusLabel = vipStatusLabel;
    this.withdrawalAmountText = withdrawalAmountText;
    this.withdrawalBtn = withdrawalBtn;
    this.withdrawalBtnLabelContainer = withdrawalBtnLabelContainer;
    this.withdrawalLabel = withdrawalLabel;
  }

  /**
   * Uses the default component; the deprecated four-argument form lets a caller pass its own.
   */
  @NonNull
  public static MaterialNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaterialNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the binding built for it; the type argument only fixes the return type.
    return ViewDataBinding.<MaterialNavigationHeaderBinding>inflateInternal(inflater, R.layout.material_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  public static MaterialNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaterialNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout params.
    return ViewDataBinding.<MaterialNavigationHeaderBinding>inflateInternal(inflater, R.layout.material_navigation_header, null, false, component);
  }

  @NonNull
  public static MaterialNavigationHeaderBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaterialNavigationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind maps the layout id to its concrete binding class and builds it over
    // view; the cast relies on that class extending this one.
    return (MaterialNavigationHeaderBinding)bind(component, view, R.layout.material_navigation_header);
  }
}

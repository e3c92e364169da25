/*
 * Holds typed references to the views of the bs_profile_notifications layout for data binding: a
 * LinearLayout container, two SwitchMaterial toggles with their title texts, and a heading text.
 * The static inflate methods build that layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view tree that is already inflated. Both routes return the concrete binding the data
 * binding runtime picks for the layout id, cast to this abstract type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so callers need not supply one.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import drug.vokrug.R;

public abstract class BsProfileNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final SwitchMaterial publicationSwitch;

  @NonNull
  public final TextView publicationTitle;

  @NonNull
  public final SwitchMaterial streamsSwitch;

  @NonNull
  public final TextView streamsTitle;

  @NonNull
  public final TextView titleNotifications;

  /**
   * Subclasses pass each view already found in the layout. The fields are final, so these
   * references stay fixed for the life of the binding. _localFieldCount goes to ViewDataBinding
   * for its tracking of observed fields.
   */
  protected BsProfileNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frame, SwitchMaterial publicationSwitch, TextView publicationTitle,
      SwitchMaterial streamsSwitch, TextView streamsTitle, TextView titleNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.publicationSwitch = publicationSwitch;
    this.publicationTitle = publicationTitle;
    this.streamsSwitch = streamsSwitch;
    this.streamsTitle = streamsTitle;
    this.titleNotifications = titleNotifications;
  }

  @NonNull
  public static BsProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The bs_profile_notifications layout id selects which binding class the runtime creates.
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bs_profile_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static BsProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsProfileNotificationsBinding>inflateInternal(inflater, R.layout.bs_profile_notifications, null, false, component);
  }

  public static BsProfileNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsProfileNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind with the bs_profile_notifications layout id, then casts the
    // result to this type.
    return (BsProfileNotificationsBinding)bind(component, view, R.layout.bs_profile_notifications);
  }
}

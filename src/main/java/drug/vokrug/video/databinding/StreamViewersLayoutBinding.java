/*
 * Declares the binding type for the stream_viewers_layout layout: two view fields, a bindable
 * integer mFixViewers, and static inflate and bind factories. Every overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That overload calls ViewDataBinding's inflateInternal or bind with the layout id. Setting
 * fixViewers is left to the concrete subclass.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.video.R;

public abstract class StreamViewersLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewersIcon;

  @NonNull
  public final TextView viewersText;

  /**
   * Holds the fixViewers variable; only the subclass's setter writes it, and getFixViewers reads
   * it back.
   */
  @Bindable
  protected int mFixViewers;

  protected StreamViewersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewersIcon, TextView viewersText) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewersIcon = viewersIcon;
    this.viewersText = viewersText;
  }

  public abstract void setFixViewers(int fixViewers);

  public int getFixViewers() {
    return mFixViewers;
  }

  @NonNull
  public static StreamViewersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamViewersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout's root and any parent attachment follow root and attachToRoot.
    return ViewDataBinding.<StreamViewersLayoutBinding>inflateInternal(inflater, R.layout.stream_viewers_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StreamViewersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamViewersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached.
    return ViewDataBinding.<StreamViewersLayoutBinding>inflateInternal(inflater, R.layout.stream_viewers_layout, null, false, component);
  }

  @NonNull
  public static StreamViewersLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamViewersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must come from stream_viewers_layout.
    return (StreamViewersLayoutBinding)bind(component, view, R.layout.stream_viewers_layout);
  }
}

/*
 * Declares a data-binding holder for the score layout: a rating icon, a shadow icon, a rating text
 * and their container, plus one bindable integer score. The class is abstract, and setFixScore has
 * no body here, so a concrete subclass supplies it; the inflate and bind overloads hand off to the
 * ViewDataBinding and DataBindingUtil machinery, which creates that instance. The overloads
 * without a component argument pass DataBindingUtil's default component and route to the
 * deprecated overloads that take one.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.video.R;

public abstract class StreamScoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final AppCompatImageView shadowRatingIcon;

  @Bindable
  protected int mFixScore;

  /**
   * Protected, so only subclasses pass in the views; the first three arguments go unchanged to the
   * ViewDataBinding constructor.
   */
  protected StreamScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ratingIcon, ConstraintLayout ratingLayout, TextView ratingText,
      AppCompatImageView shadowRatingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingIcon = ratingIcon;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.shadowRatingIcon = shadowRatingIcon;
  }

  public abstract void setFixScore(int fixScore);

  /**
   * Returns the stored field directly, so it reflects the last value written there, or 0 if none
   * was.
   */
  public int getFixScore() {
    return this.mFixScore;
  }

  @NonNull
  public static StreamScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates stream_score_layout under root, attaching it when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<StreamScoreLayoutBinding>inflateInternal(inflater, R.layout.stream_score_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StreamScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<StreamScoreLayoutBinding>inflateInternal(inflater, R.layout.stream_score_layout, null, false, component);
  }

  public static StreamScoreLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamScoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind called here takes the layout id to select this binding type,
    // and the cast narrows its general result to StreamScoreLayoutBinding.
    return (StreamScoreLayoutBinding)bind(component, view, R.layout.stream_score_layout);
  }
}

/*
 * Binds the theme example layout, a ScrollView holding sixteen figure containers, and exposes each
 * container as a public field. inflate builds the tree and passes it to bind, which finds every
 * figure by id. bind then either builds the binding or throws, naming the first id it could not
 * find. Thirteen figures are LinearLayouts and figure12 to figure14 are FrameLayouts.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

/**
 * Built only by bind, so each field refers to a figure view that was present in the tree.
 */
public final class ActivityThemeExampleBinding implements ViewBinding {
  /**
   * The ScrollView that getRoot returns; it is the inflated root itself, not a child found by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout figure0;

  @NonNull
  public final LinearLayout figure1;

  @NonNull
  public final LinearLayout figure10;

  @NonNull
  public final LinearLayout figure11;

  @NonNull
  public final FrameLayout figure12;

  @NonNull
  public final FrameLayout figure13;

  @NonNull
  public final FrameLayout figure14;

  @NonNull
  public final LinearLayout figure15;

  @NonNull
  public final LinearLayout figure2;

  @NonNull
  public final LinearLayout figure3;

  @NonNull
  public final LinearLayout figure4;

  @NonNull
  public final LinearLayout figure5;

  @NonNull
  public final LinearLayout figure6;

  @NonNull
  public final LinearLayout figure7;

  @NonNull
  public final LinearLayout figure8;

  @NonNull
  public final LinearLayout figure9;

  /**
   * Parameters follow the lookup order, not numeric order: figure10 to figure15 come between
   * figure1 and figure2. bind's call must pass arguments in this same order.
   */
  private ActivityThemeExampleBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout figure0, @NonNull LinearLayout figure1, @NonNull LinearLayout figure10,
      @NonNull LinearLayout figure11, @NonNull FrameLayout figure12, @NonNull FrameLayout figure13,
      @NonNull FrameLayout figure14, @NonNull LinearLayout figure15, @NonNull LinearLayout figure2,
      @NonNull LinearLayout figure3, @NonNull LinearLayout figure4, @NonNull LinearLayout figure5,
      @NonNull LinearLayout figure6, @NonNull LinearLayout figure7, @NonNull LinearLayout figure8,
      @NonNull LinearLayout figure9) {
    this.rootView = rootView;
    this.figure0 = figure0;
    this.figure1 = figure1;
    this.figure10 = figure10;
    this.figure11 = figure11;
    this.figure12 = figure12;
    this.figure13 = figure13;
    this.figure14 = figure14;
    this.figure15 = figure15;
    this.figure2 = figure2;
    this.figure3 = figure3;
    this.figure4 = figure4;
    this.figure5 = figure5;
    this.figure6 = figure6;
    this.figure7 = figure7;
    this.figure8 = figure8;
    this.figure9 = figure9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the ScrollView root are not turned into layout
    // params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind needs. The
    // parent, if any, only supplies the layout params type.
    View root = inflater.inflate(R.layout.activity_theme_example, parent, false);
    // With attachToParent true, parent must be non-null. The view is added before bind runs, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeExampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in string order of the ids: figure_0, figure_1, figure_10 through figure_15,
    // then figure_2 through figure_9. For example, if figure_2 and figure_10 are both missing,
    // figure_10 is reported because it is tried first.
    missingId: {
      id = R.id.figure_0;
      LinearLayout figure0 = ViewBindings.findChildViewById(rootView, id);
      if (figure0 == null) {
        break missingId;
      }

      id = R.id.figure_1;
      LinearLayout figure1 = ViewBindings.findChildViewById(rootView, id);
      if (figure1 == null) {
        break missingId;
      }

      id = R.id.figure_10;
      LinearLayout figure10 = ViewBindings.findChildViewById(rootView, id);
      if (figure10 == null) {
        break missingId;
      }

      id = R.id.figure_11;
      LinearLayout figure11 = ViewBindings.findChildViewById(rootView, id);
      if (figure11 == null) {
        break missingId;
      }

      id = R.id.figure_12;
      FrameLayout figure12 = ViewBindings.findChildViewById(rootView, id);
      if (figure12 == null) {
        break missingId;
      }

      id = R.id.figure_13;
      FrameLayout figure13 = ViewBindings.findChildViewById(rootView, id);
      if (figure13 == null) {
        break missingId;
      }

      id = R.id.figure_14;
      FrameLayout figure14 = ViewBindings.findChildViewById(rootView, id);
      if (figure14 == null) {
        break missingId;
      }

      id = R.id.figure_15;
      LinearLayout figure15 = ViewBindings.findChildViewById(rootView, id);
      if (figure15 == null) {
        break missingId;
      }

      id = R.id.figure_2;
      LinearLayout figure2 = ViewBindings.findChildViewById(rootView, id);
      if (figure2 == null) {
        break missingId;
      }

      id = R.id.figure_3;
      LinearLayout figure3 = ViewBindings.findChildViewById(rootView, id);
      if (figure3 == null) {
        break missingId;
      }

      id = R.id.figure_4;
      LinearLayout figure4 = ViewBindings.findChildViewById(rootView, id);
      if (figure4 == null) {
        break missingId;
      }

      id = R.id.figure_5;
      LinearLayout figure5 = ViewBindings.findChildViewById(rootView, id);
      if (figure5 == null) {
        break missingId;
      }

      id = R.id.figure_6;
      LinearLayout figure6 = ViewBindings.findChildViewById(rootView, id);
      if (figure6 == null) {
        break missingId;
      }

      id = R.id.figure_7;
      LinearLayout figure7 = ViewBindings.findChildViewById(rootView, id);
      if (figure7 == null) {
        break missingId;
      }

      id = R.id.figure_8;
      LinearLayout figure8 = ViewBindings.findChildViewById(rootView, id);
      if (figure8 == null) {
        break missingId;
      }

      id = R.id.figure_9;
      LinearLayout figure9 = ViewBindings.findChildViewById(rootView, id);
      if (figure9 == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check. A root of another type throws
      // ClassCastException here, after all sixteen lookups have passed.
      return new ActivityThemeExampleBinding((ScrollView) rootView, figure0, figure1, figure10,
          figure11, figure12, figure13, figure14, figure15, figure2, figure3, figure4, figure5,
          figure6, figure7, figure8, figure9);
    }
    // Reached only through a break, at which point id holds the figure id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

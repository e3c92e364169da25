/*
 * Wraps the bottomsheet_confirm_city layout, whose root is a ScrollView, in a holder of typed view
 * references. inflate builds the tree and hands its root to bind. bind finds ten child views by id
 * in a fixed order and casts the root itself, then builds the holder through the private
 * constructor. A missing child stops bind with an exception naming that id, so every field of a
 * returned instance is non-null.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class BottomsheetConfirmCityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton changeButton;

  @NonNull
  public final MaterialButton chooseCityButton;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final AppCompatImageView iconLocation;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialButton keepButton;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final TextView questionText;

  /**
   * bind fills this with the same ScrollView that getRoot returns. It is not a separate child.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout textArea;

  private BottomsheetConfirmCityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull MaterialButton changeButton,
      @NonNull MaterialButton chooseCityButton, @NonNull TextView cityText,
      @NonNull AppCompatImageView iconLocation, @NonNull TextView infoText,
      @NonNull MaterialButton keepButton, @NonNull MaterialProgressBar loader,
      @NonNull TextView questionText, @NonNull ScrollView root, @NonNull LinearLayout textArea) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.changeButton = changeButton;
    this.chooseCityButton = chooseCityButton;
    this.cityText = cityText;
    this.iconLocation = iconLocation;
    this.infoText = infoText;
    this.keepButton = keepButton;
    this.loader = loader;
    this.questionText = questionText;
    this.root = root;
    this.textArea = textArea;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are generated for the root, so the root's layout_* attributes
   * are ignored until a caller attaches it with its own params.
   */
  @NonNull
  public static BottomsheetConfirmCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetConfirmCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the layout root and not the
    // parent. When attaching is asked for it is done manually, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.bottomsheet_confirm_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetConfirmCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each null check jump straight to the error path while id keeps the
    // failing id. For example, if change_button were absent, the break at that check leaves id
    // equal to R.id.change_button.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.change_button;
      MaterialButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.choose_city_button;
      MaterialButton chooseCityButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCityButton == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.icon_location;
      AppCompatImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.keep_button;
      MaterialButton keepButton = ViewBindings.findChildViewById(rootView, id);
      if (keepButton == null) {
        break missingId;
      }

      id = R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // root is not looked up, because it is the view passed in, only cast. A non-ScrollView
      // argument fails here with ClassCastException, before text_area is checked.
      ScrollView root = (ScrollView) rootView;

      // text_area is checked last, so it is reported only when all nine earlier ids were found.
      id = R.id.text_area;
      LinearLayout textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      return new BottomsheetConfirmCityBinding((ScrollView) rootView, buttonsLayout, changeButton,
          chooseCityButton, cityText, iconLocation, infoText, keepButton, loader, questionText,
          root, textArea);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message shows a name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the keyboard_overlay_wall_rules layout. Its root is a ScrollView that also serves as
 * scrollArea and holds a RecyclerView of rules and two text views. bind looks up list_rules,
 * text_attention and text_title in that order. All three must exist, and the first one absent is
 * named in the thrown NullPointerException. Both inflate overloads create the tree detached and
 * end in bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class KeyboardOverlayWallRulesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView listRules;

  @NonNull
  public final ScrollView scrollArea;

  @NonNull
  public final TextView textAttention;

  @NonNull
  public final TextView textTitle;

  private KeyboardOverlayWallRulesBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView listRules, @NonNull ScrollView scrollArea,
      @NonNull TextView textAttention, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.listRules = listRules;
    this.scrollArea = scrollArea;
    this.textAttention = textAttention;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayWallRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayWallRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the layout params here. Attaching is left to addView,
    // so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.keyboard_overlay_wall_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayWallRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_rules;
      RecyclerView listRules = ViewBindings.findChildViewById(rootView, id);
      if (listRules == null) {
        break missingId;
      }

      // The root view itself is the scroll area.
      ScrollView scrollArea = (ScrollView) rootView;

      // scrollArea is taken from the root without a lookup, so it can never be the view reported
      // missing. Only list_rules, text_attention and text_title can be.
      id = R.id.text_attention;
      TextView textAttention = ViewBindings.findChildViewById(rootView, id);
      if (textAttention == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView and scrollArea hold the same ScrollView object, so changes through either field
      // affect one view.
      return new KeyboardOverlayWallRulesBinding((ScrollView) rootView, listRules, scrollArea,
          textAttention, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

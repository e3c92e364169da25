/*
 * Binds the moderation rules layout: a LinearLayout root and thirteen child views, seven of them
 * LocalizedTextViews, two plain Views, one MaterialButton, two LinearLayouts and one ImageView.
 * Both inflate overloads feed the root to bind, which resolves every child by ID and throws,
 * naming the first one that is missing. The local variable types in bind must match the actual
 * views in the layout. A mismatch makes the assignment from findChildViewById fail with
 * ClassCastException.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentModerationRulesBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field refers to a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView adsPart;

  /**
   * Typed as plain View, so any view class with this ID in the layout is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialButton everythingClear;

  @NonNull
  public final LinearLayout goodInfo;

  @NonNull
  public final LocalizedTextView goodPart;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final LocalizedTextView pornPart;

  @NonNull
  public final LocalizedTextView rulesTitle;

  @NonNull
  public final LinearLayout skipInfo;

  @NonNull
  public final LocalizedTextView skipPart;

  @NonNull
  public final LocalizedTextView trashTitle;

  @NonNull
  public final LocalizedTextView violPart;

  private FragmentModerationRulesBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView adsPart, @NonNull View divider1, @NonNull View divider2,
      @NonNull MaterialButton everythingClear, @NonNull LinearLayout goodInfo,
      @NonNull LocalizedTextView goodPart, @NonNull ImageView imgSticker,
      @NonNull LocalizedTextView pornPart, @NonNull LocalizedTextView rulesTitle,
      @NonNull LinearLayout skipInfo, @NonNull LocalizedTextView skipPart,
      @NonNull LocalizedTextView trashTitle, @NonNull LocalizedTextView violPart) {
    this.rootView = rootView;
    this.adsPart = adsPart;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.everythingClear = everythingClear;
    this.goodInfo = goodInfo;
    this.goodPart = goodPart;
    this.imgSticker = imgSticker;
    this.pornPart = pornPart;
    this.rulesTitle = rulesTitle;
    this.skipInfo = skipInfo;
    this.skipPart = skipPart;
    this.trashTitle = trashTitle;
    this.violPart = violPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_moderation_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationRulesBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the order of the field declarations, alphabetical by ID; each
    // null breaks out of this block with id naming that view, so no later view is searched.
    missingId: {
      id = R.id.ads_part;
      LocalizedTextView adsPart = ViewBindings.findChildViewById(rootView, id);
      if (adsPart == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Any View subclass satisfies this lookup, unlike the typed ones around it, where a view of
      // the wrong class would throw ClassCastException at the assignment.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.everything_clear;
      MaterialButton everythingClear = ViewBindings.findChildViewById(rootView, id);
      if (everythingClear == null) {
        break missingId;
      }

      id = R.id.good_info;
      LinearLayout goodInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodInfo == null) {
        break missingId;
      }

      id = R.id.good_part;
      LocalizedTextView goodPart = ViewBindings.findChildViewById(rootView, id);
      if (goodPart == null) {
        break missingId;
      }

      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.porn_part;
      LocalizedTextView pornPart = ViewBindings.findChildViewById(rootView, id);
      if (pornPart == null) {
        break missingId;
      }

      id = R.id.rules_title;
      LocalizedTextView rulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (rulesTitle == null) {
        break missingId;
      }

      id = R.id.skip_info;
      LinearLayout skipInfo = ViewBindings.findChildViewById(rootView, id);
      if (skipInfo == null) {
        break missingId;
      }

      id = R.id.skip_part;
      LocalizedTextView skipPart = ViewBindings.findChildViewById(rootView, id);
      if (skipPart == null) {
        break missingId;
      }

      id = R.id.trash_title;
      LocalizedTextView trashTitle = ViewBindings.findChildViewById(rootView, id);
      if (trashTitle == null) {
        break missingId;
      }

      id = R.id.viol_part;
      LocalizedTextView violPart = ViewBindings.findChildViewById(rootView, id);
      if (violPart == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root cast needs a LinearLayout root
      // or throws ClassCastException.
      return new FragmentModerationRulesBinding((LinearLayout) rootView, adsPart, divider1, divider2,
          everythingClear, goodInfo, goodPart, imgSticker, pornPart, rulesTitle, skipInfo, skipPart,
          trashTitle, violPart);
    }
    // Example: if skip_info and trash_title are both absent, the lookups stop at skip_info, so
    // only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the keyboard_overlay_wall_sticker layout, a ConstraintLayout holding one RecyclerView
 * called stickers. Both inflate overloads create the view detached and attach it to parent only on
 * request. They end in bind, which returns the binding only when the stickers child exists.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class KeyboardOverlayWallStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stickers;

  private KeyboardOverlayWallStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stickers) {
    this.rootView = rootView;
    this.stickers = stickers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayWallStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayWallStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_overlay_wall_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayWallStickerBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labeled block can break only for stickers. A missing view
    // therefore always produces a message naming that id.
    missingId: {
      id = R.id.stickers;
      RecyclerView stickers = ViewBindings.findChildViewById(rootView, id);
      if (stickers == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds. A wrong root type
      // shows up as ClassCastException, not as the missing-id error.
      return new KeyboardOverlayWallStickerBinding((ConstraintLayout) rootView, stickers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

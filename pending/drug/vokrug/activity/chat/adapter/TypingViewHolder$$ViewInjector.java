/*
 * Assigns the fading animation root, the typing label and the avatar row found under the source to
 * the typing holder; the root stays a plain view.
 */
package drug.vokrug.activity.chat.adapter;

import android.widget.TextView;

import butterknife.Views.Finder;

import drug.vokrug.views.shape.AvatarsRowLayout;

import fr.im.R;

public class TypingViewHolder$$ViewInjector {
  public static void inject(final Finder finder, final drug.vokrug.activity.chat.adapter.TypingViewHolder target, Object source) {
    target.animationRoot = finder.findById(source, R.id.animation_root);
    target.typingText = (TextView) finder.findById(source, R.id.text);
    target.avatars = (AvatarsRowLayout) finder.findById(source, R.id.photos);
  }
}

/*
 * Binds the four rule text views of a ModerationScoresFragment to its fields, looking up each
 * infografika id through the finder on the source and storing it in the ruleText field with the
 * same number.
 */
package drug.vokrug.activity.moderation;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class ModerationScoresFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final drug.vokrug.activity.moderation.ModerationScoresFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.infografika2);
    target.ruleText2 = (TextView) view;
    view = finder.findById(source, R.id.infografika4);
    target.ruleText4 = (TextView) view;
    view = finder.findById(source, R.id.infografika3);
    target.ruleText3 = (TextView) view;
    view = finder.findById(source, R.id.infografika1);
    target.ruleText1 = (TextView) view;
  }
}

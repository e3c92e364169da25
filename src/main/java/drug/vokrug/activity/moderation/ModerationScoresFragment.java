/*
 * Shows the moderation scoring rules: once the views are bound, rule strings from a JSON array in
 * the config fill the four text views in order.
 */
package drug.vokrug.activity.moderation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.bus.IEvent;
import drug.vokrug.system.Config;
import drug.vokrug.widget.BaseFragment;

import fr.im.R;

import org.json.JSONArray;

public class ModerationScoresFragment extends BaseFragment implements IEvent {

  TextView ruleText1;
  TextView ruleText2;
  TextView ruleText3;
  TextView ruleText4;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_moderation_scores, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Views.inject(this, view);

    // The array needs at least four entries, since indices 0 to 3 are read and any further entries
    // are ignored; a missing array yields four null entries.
    String[] rules = loadScoreRules();
    ruleText1.setText(rules[0]);
    ruleText2.setText(rules[1]);
    ruleText3.setText(rules[2]);
    ruleText4.setText(rules[3]);
  }

  private String[] loadScoreRules() {
    JSONArray jar = Config.MODERATION_SCORE_RULES.asJsonArray();
    if (jar == null) {
      return new String[4];
    }
    String[] result = new String[jar.length()];
    for (int i = 0; i < jar.length(); i++) {
      // optString turns non-string entries into text and falls back to the empty string.
      result[i] = jar.optString(i, "");
    }
    return result;
  }
}

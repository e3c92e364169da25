/*
 * Shows the moderation rules screen in one of two modes. With moderationRules set, it shows a
 * sticker chosen by the current user's gender. Otherwise it hides the info, sticker and divider
 * views and sets the user-facing title texts. Button backgrounds are coloured in both modes.
 * Tapping the all-clear view marks the rules as accepted, leaves through the activity's back
 * handling and, if riseEvent was requested, posts a ModerationAgreementEvent on the bus.
 */
package drug.vokrug.activity.moderation.cmd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.activity.moderation.ModerationAgreementEvent;
import drug.vokrug.bus.IEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.widget.BaseFragment;

import fr.im.R;

public class ModerationRulesFragment extends BaseFragment implements IEvent {
  private boolean moderationRules;
  boolean riseEvent;
  /**
   * Public, and set to true only by the all-clear click.
   */
  public boolean accepted;

  public static ModerationRulesFragment newInstance(boolean riseEvent, boolean moderationRules) {
    ModerationRulesFragment result = new ModerationRulesFragment();
    Bundle args = new Bundle();
    args.putBoolean("arg_rise_event", riseEvent);
    args.putBoolean("arg_moderationRules", moderationRules);
    result.setArguments(args);
    return result;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    riseEvent = arguments.getBoolean("arg_rise_event", false);
    // Defaults to true when absent, so only an explicit false selects the reduced user-facing
    // view.
    moderationRules = arguments.getBoolean("arg_moderationRules", true);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_moderation_rules, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    view.findViewById(R.id.btn_trash).setBackgroundColor(getColor2(R.color.moderation_red));
    ImageView stickerImage = (ImageView) view.findViewById(R.id.img_sticker);
    if (moderationRules) {
      boolean isMale = UserStorageComponent.get().getCurrentUser().isMale();
      StickersProvider stickersProvider = ImageCacheComponent.get().getStickersProvider();
      if (isMale) {
        stickersProvider.loadStickerImage(173L, stickerImage);
      } else {
        stickersProvider.loadStickerImage(402L, stickerImage);
      }
    } else {
      // hideViews reads getView(), which is already set when onViewCreated runs, so these views
      // are found.
      hideViews(R.id.good_info, R.id.skip_info, R.id.img_sticker, R.id.divider1, R.id.divider2);
      ((TextView)view.findViewById(R.id.trash_title)).setText("moderation3_rules_for_user_trash_part");
      ((TextView)view.findViewById(R.id.rules_title)).setText("moderation3_rules_for_user_title");
    }
    view.findViewById(R.id.btn_skip).setBackgroundColor(getColor2(R.color.moderation_gray));
    view.findViewById(R.id.btn_good).setBackgroundColor(getColor2(R.color.moderation_green));
    View everythingClear = view.findViewById(R.id.everything_clear);
    everythingClear.setBackgroundColor(getColor2(R.color.moderation_green));
    everythingClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        accepted = true;
        // The back press is dispatched before the agreement event is posted, and the event is
        // posted only when riseEvent came in the arguments.
        getActivity().onBackPressed();
        if (riseEvent) {
          EventBus.instance.post(new ModerationAgreementEvent());
        }
      }
    });
  }

  /**
   * Does nothing when the fragment has no view; otherwise every id passed must exist in the
   * layout, because each found view has its visibility set to GONE.
   */
  private void hideViews(int... ids) {
    View view = getView();
    if(view != null) {
      for (int id : ids) {
        view.findViewById(id).setVisibility(View.GONE);
      }
    }
  }
}

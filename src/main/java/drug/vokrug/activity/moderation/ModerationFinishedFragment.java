/*
 * Shows why a moderation queue stopped: the reason code from the arguments picks a sticker index
 * and a message string, which go into the bound views once the layout exists. onCreate must run
 * before onViewCreated, because the reason and the sticker provider read there are set in
 * onCreate.
 */
package drug.vokrug.activity.moderation;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.sticker.StickersProvider;

import fr.im.R;

public class ModerationFinishedFragment extends Fragment {

  private int reason;
  private StickersProvider stickersProvider;

  ImageView stickerImage;
  TextView reasonText;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing argument gives 0, which the switch below handles as its default case.
    reason = getArguments().getInt("argReason", 0);
    stickersProvider = Components.getImageCacheComponent().getStickersProvider();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_moderation_finished, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Views.inject(this, view);

    int stickerIndex;
    String message;

    // Example: reason -2 gives sticker 291 and the empty-response message, 12 gives 288 and the
    // bad-moder message, and any other value, 0 included, gives 294 and the unavailable message.
    switch (reason) {
      case -2:
        stickerIndex = 291;
        message = "moderation_finish_reason_empty_response";
        break;
      case 12:
        stickerIndex = 288;
        message = "moderation_finish_reason_bad_moder";
        break;
      default:
        stickerIndex = 294;
        message = "moderation_finish_reason_unavailable";
    }


    stickersProvider.loadStickerImage(stickerIndex, stickerImage);
    reasonText.setText(message);
  }
}

/*
 * Bottom sheet that shows a sticker loaded from the server above two localized text lines. The
 * constructor stores the sticker id and two localization keys. inflateContent inflates
 * bs_streaming_paid_info into the parent and returns its content view, and initContent then fills
 * the sticker image and both texts from the stored values.
 */
package drug.vokrug.video.presentation.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.uikit.bottomsheet.BottomSheet;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.video.R;

public class StreamerPaidInfoBottomSheet extends BottomSheet {

    /**
     * Set once by the constructor and read only in initContent.
     */
    private long stickerId;
    private String l10nKey1;
    private String l10nKey2;

    public StreamerPaidInfoBottomSheet(Context ctx, long stickerId, String l10nKey1, String l10nKey2) {
        super(ctx);
        this.stickerId = stickerId;
        this.l10nKey1 = l10nKey1;
        this.l10nKey2 = l10nKey2;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to true, inflate returns the parent rather than the inflated
        // layout, so findViewById is needed to reach the content view inside it.
        return inflater.inflate(R.layout.bs_streaming_paid_info, parent, true).findViewById(R.id.content);
    }

    @Override
    protected void initContent(View content) {
        // The sticker is fetched by its message reference and drawn in its original shape; both
        // keys are localized here at display time, not in the constructor.
        ImageHelperKt.showServerImage((ImageView) content.findViewById(R.id.sticker), ImageType.STICKER.getMessageRef(stickerId), ShapeProvider.ORIGINAL);
        ((TextView) content.findViewById(R.id.text1)).setText(L10n.localize(l10nKey1));
        ((TextView) content.findViewById(R.id.text2)).setText(L10n.localize(l10nKey2));
    }
}

/*
 * Loads one gift image from the server into this view. It picks the big or the small image
 * reference by the size that is set. Each setter stores its value and reloads at once, so the two
 * may be called in either order. Nothing is loaded until an id has been given.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

/**
 * Shows the image of one present (gift) from the server, in its small or big size.
 */
public class PresentView extends ImageView {

    public enum PresentSize { small, big }

    /**
     * Small unless setPresentSize chooses otherwise, so setting only an id loads the small image.
     */
    private PresentSize presentSize = PresentSize.small;
    /**
     * Boxed so that null can mean no id yet; load returns early while it is null.
     */
    private Long presentId;

    public PresentView(Context context) {
        super(context);
    }

    public PresentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPresentSize(PresentSize presentSize) {
        this.presentSize = presentSize;
        load();
    }

    public void setPresentId(long presentId) {
        this.presentId = presentId;
        load();
    }

    public void load() {
        if (presentId == null) {
            return;
        }
        // For example, with the size set to big and id 7, the reference comes from
        // GIFT.getBigRef(7); any other size uses getSmallRef.
        ImageReference ref = presentSize == PresentSize.big
                ? ImageType.GIFT.getBigRef(presentId)
                : ImageType.GIFT.getSmallRef(presentId);
        ImageHelperKt.showServerImage(this, ref, ShapeProvider.ORIGINAL);
    }
}

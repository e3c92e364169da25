/*
 * Shows mask ids as a grid of server images and reports taps. Each holder loads the mask thumbnail
 * for its bound id, with a loader image shown while it loads. A tap looks up the id at the
 * holder's adapter position in the inherited data list and passes it to the consumer given to the
 * constructor.
 */
package drug.vokrug.activity.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import io.reactivex.functions.Consumer;

public class MaskAdapter extends RecyclerViewAdapter<Long> {

	private final Consumer<Long> clickAction;

	public MaskAdapter(Context context, Consumer<Long> clickAction) {
		super(context);
		this.clickAction = clickAction;
	}

	@Override
	protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
		return new MaskHolder(viewFactory.inflate(R.layout.item_present, null));
	}

	private class MaskHolder extends ViewHolder<Long> {
		private final ImageView imageView;
		private final Bitmap stub;


		public MaskHolder(View itemView) {
			super(itemView);

			// The placeholder bitmap is decoded once per holder, not on each bind, and is reused
			// across rebinds.
			stub = BitmapFactory.decodeResource(itemView.getResources(), R.drawable.loader_light);
			imageView = (ImageView) itemView;
			itemView.setOnClickListener(v -> {
				try {
					// Any exception, from the consumer or from looking up the position, is printed
					// instead of being thrown out of the click handler.
					clickAction.accept(getData().get(getAdapterPosition()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		}

		@Override
		public void bind(Long maskId) {
			// Each bind wraps the same stub bitmap in a new drawable, which serves as the
			// placeholder until the small mask image arrives.
			ImageHelperKt.showServerImage(imageView, ImageType.MASK.getSmallRef(maskId), ShapeProvider.ORIGINAL, new BitmapDrawable(itemView.getResources(), stub));
		}
	}

}

package drug.vokrug.activity.mian.wall.photowall;

/**
 * Called by KeepRatioImageView after every setImageDrawable call, whatever the drawable.
 */
public interface KeepRatioImageView$ImageChangedListener {
	void onImageChanged();
}

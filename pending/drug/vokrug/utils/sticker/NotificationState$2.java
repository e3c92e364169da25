/*
 * Image-loader callback tied to one NotificationState: the failure and success handlers both drop
 * the resource id from requestedAvatarIds, and success also calls updateStateForPhotoId2 with that
 * id. getCachedBitmap offers no cached bitmap and returns null.
 */
package drug.vokrug.utils.sticker;

import android.graphics.Bitmap;

import drug.vokrug.imageloader.Callback;
import drug.vokrug.utils.cache.mem.ResourceRef;

import timber.log.Timber;

class NotificationState$2 implements Callback {
	final NotificationState state;

	NotificationState$2(NotificationState state) {
		this.state = state;
	}

	@Override
	public void onLoadFailed(ResourceRef r) {
		Timber.a("Callback.onTaskFail()", new Object[0]);
		// Failure may arrive without a resource, so an id is removed only when one is given.
		if(r != null) {
			state.requestedAvatarIds.remove(Long.valueOf(r.id));
		}
	}

	@Override
	public void onBitmapLoaded(Bitmap b, ResourceRef r, boolean fromCache) {
		Timber.a("Callback.onTaskComplete()", new Object[0]);
		Timber.a("\t resource = " + r.id, new Object[0]);
		Timber.a("\t fromCache = " + fromCache, new Object[0]);
		state.requestedAvatarIds.remove(Long.valueOf(r.id));
		state.updateStateForPhotoId2(r.id);
	}

	@Override
	public Bitmap getCachedBitmap(ResourceRef r) {
		Timber.a("Callback.beforeTaskStarted()", new Object[0]);
		return null;
	}
}

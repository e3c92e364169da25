package drug.vokrug.activity.mian.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.ShareUtils;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.image.AvatarDescription;

/**
 * Share click for the current user's photo event. It ignores the clicked view and shares the
 * current user's full avatar bitmap.
 */
class EventsAdapter$1 implements View.OnClickListener {
	final EventsAdapter adapter;
	
	EventsAdapter$1(EventsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		ImageLoader imageLoader = ImageCacheComponent.get().getAvatarStorage().getImageLoader();
		long photoId = UserStorageComponent.get().getCurrentUser().getAvatarId();
		Bitmap bitmap = imageLoader.getBitmap(AvatarDescription.fullType.create(photoId));
		Context context = adapter.getContext();
		Intent intent = ShareUtils.createImageIntent(context, bitmap);
		// With no share intent, a wait dialog is shown and a failed share is tracked instead of
		// opening the chooser.
		if (intent == null) {
			showWaitDialog();
			Statistics.trackUserAction("photoEventFailedShare");
		} else {
			context.startActivity(ShareUtils.createChooserIntent(context, intent));
			Statistics.trackUserAction("photoEventShare");
		}
	}
	
	protected void showWaitDialog() {
		new InfoDialog()
				.setText("share_photo_wait_photo")
				.showDialog((FragmentActivity) adapter.getContext());
	}
}

package drug.vokrug.activity.profile;

import android.graphics.Bitmap;

import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;

/**
 * Avatar load callback: hides the loader and smooth-scrolls to content once the bitmap arrives, and
 * hides the loader as well when the avatar ends without one (a user without a photo shows the
 * stub). getCachedBitmap always returns null.
 */
class ProfileDataFragment$1 extends OptionalCallback
	{
		final ProfileDataFragment	fragment;

		ProfileDataFragment$1(ProfileDataFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public void onBitmapLoaded(final Bitmap bitmap, ResourceRef bitmapRef, boolean exists)
		{
			this.fragment.loader.hide();
			this.fragment.scrollToContent(true);
		}

		@Override
		public void onLoadFailed(ResourceRef ref)
		{
			this.fragment.loader.hide();
		}

		@Override
		public Bitmap getCachedBitmap(ResourceRef request)
		{
			return null;
		}
	}

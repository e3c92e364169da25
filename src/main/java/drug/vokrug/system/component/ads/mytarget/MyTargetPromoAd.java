/*
 * Adapts one loaded myTarget native promo ad to the feed ad interface. Texts and images are read
 * from the ad's banner, and feed views are registered with the SDK ad, which holds at most one ad
 * per view.
 */
package drug.vokrug.system.component.ads.mytarget;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import drug.vokrug.system.component.ads.IAd;
import drug.vokrug.system.component.ads.IAdHolder;
import drug.vokrug.utils.test.Assert;

import fr.im.R;

import ru.mail.android.mytarget.core.facades.b;
import ru.mail.android.mytarget.nativeads.NativePromoAd;
import ru.mail.android.mytarget.nativeads.models.ImageData;

public class MyTargetPromoAd implements IAd {

	@NonNull
	final MyTargetHolder holder;
	@NonNull
	final NativePromoAd promoAd;

	public MyTargetPromoAd(@NonNull NativePromoAd promoAd, @NonNull MyTargetHolder holder) {
		this.holder = holder;
		Assert.assertNotNull(promoAd);
		this.promoAd = promoAd;
	}

	@Override
	public CharSequence getTitle2() {
		return promoAd.getBanner().getTitle();
	}

	@Override
	public CharSequence getCtaText2() {
		return promoAd.getBanner().getCtaText();
	}

	@Override
	public String getIconUrl() {
		return promoAd.getBanner().getIcon().getUrl();
	}

	@Override
	public String getImageUrl() {
		return promoAd.getBanner().getImage().getUrl();
	}

	@Override
	public int[] getImageSize() {
		ImageData imageData = promoAd.getBanner().getImage();
		// Returned as {width, height} of the banner's main image.
		return new int[]{imageData.getWidth(), imageData.getHeight()};
	}

	@Override
	public CharSequence getDescription2() {
		return promoAd.getBanner().getDescription();
	}

	@Override
	public void bindView(View view, String source, Context context) {
		// source and context are ignored; binding only registers the view with the SDK ad.
		MyTargetPromoAd.registerView(promoAd, view);
	}

	public static void registerView(b clickableAd, View container) {
		// The view's tag under mytarget_ad records which ad the view is registered to, so a reused
		// view is unregistered from its previous ad before the new one registers.
		b prevAd = (b) container.getTag(R.id.mytarget_ad);
		if (prevAd != null) {
			prevAd.unregisterView();
		}

		clickableAd.registerView(container);
		// Stored after registering, so the next bind on this view can find this ad and unregister
		// it.
		container.setTag(R.id.mytarget_ad, clickableAd);
	}

	@Override
	public IAdHolder getHolder() {
		return holder;
	}
}

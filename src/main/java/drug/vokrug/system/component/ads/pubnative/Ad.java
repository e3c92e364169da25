/*
 * Wraps one parsed native ad offer: the text, the image links and the tracking links that
 * RequestHandler.parseAds fills in directly, plus the usedAt stamp that PubNativeAdHolder uses to
 * rotate ads. Callers read it through the IAd getters and call bindView so that a tap anywhere in
 * the ad layout opens the click link through AdClickListener.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.system.component.ads.IAd;
import drug.vokrug.system.component.ads.IAdHolder;

public class Ad implements IAd {

    static void logDebug(String msg) {
        Log.d("project_Ad", msg);
    }

    static void logError(String msg) {
        Log.e("project_Ad", msg);
    }

    /**
     * The three ...2 overrides only delegate to the plain getters, so both names always return the
     * same text.
     */
    @Override
	public CharSequence getTitle2() {
		return getTitle();
	}

    @Override
	public CharSequence getCtaText2() {
		return getCtaText();
	}

    @Override
	public CharSequence getDescription2() {
		return getDescription();
	}

	/**
	 * Null means the holder has never handed this ad out; otherwise it is the
	 * System.currentTimeMillis() value of the latest pickAd that returned it.
	 */
	Long usedAt;

    String title;
    String description;
    String ctaText;
    String iconUrl;
    String bannerUrl;
    String portraitBannerUrl;
    String clickUrl;
    String impressionUrl;
    String storeId;
    /**
     * getImageSize returns this same array instance, so a caller that writes into it changes the
     * size reported for this ad.
     */
    private int[] imageSizes = {1200, 627};

    final PubNativeAdHolder holder;
    
    public Ad(final PubNativeAdHolder holder) {
        this.holder = holder;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

	@Override
	public void bindView(View view, String place, Context context) {
		final AdClickListener l = new AdClickListener(this, place, context);
		view.setOnClickListener(l);
		setClickListenerRecursive(view, l);
	}

	/**
	 * Walks the view tree depth first and gives every view and nested child the same listener, so
	 * a tap on the icon, text or button behaves like a tap on the whole ad. Views added to the
	 * layout after binding are not covered.
	 */
	private void setClickListenerRecursive(View v, View.OnClickListener l) {
		v.setOnClickListener(l);
		if(v instanceof ViewGroup){
			ViewGroup viewGroup = (ViewGroup) v;
			final int childCount = viewGroup.getChildCount();
			for(int i=0; i<childCount; ++i){
				setClickListenerRecursive(viewGroup.getChildAt(i), l);
			}
		}
	}
    
    @Override
    public IAdHolder getHolder() {
        return holder;
    }

	public String getCtaText() {
		return ctaText;
	}

	@Override
	public String getIconUrl() {
		return iconUrl;
	}

	@Override
	public String getImageUrl() {
		return bannerUrl;
	}

	public String getClickUrl() {
		return clickUrl;
	}

    @Override
    public String toString() {
        // Adds Object.toString, so two ads with the same title can still be told apart in the
        // logs.
        return "Ad for app '" + title + "', " + super.toString();
    }

    @Override
    public int[] getImageSize() {
        return imageSizes;
    }
}

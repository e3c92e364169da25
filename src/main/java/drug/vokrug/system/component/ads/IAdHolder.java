/*
 * Declares a feed ad source that polls ads per numbered place, records impressions, and releases
 * resources.
 */
package drug.vokrug.system.component.ads;

public interface IAdHolder {
	/**
	 * Callers in the feed treat a null result as meaning no ad is ready.
	 */
	IAd pollAd(int place);

	void notifyAdShown(IAd ad);

	void destroy();
}

package drug.vokrug.system.component.ads.pubnative;

/**
 * Contains events from holder.
 */
public interface AdEventsListener {

	/**
	 * This is called every time when new ads from server received by holder.
	 * @param totalRequested - count of ads received from the server.
	 * @param newAdsCount - count of received ads that were ignored because
	 * the holder already had an ad with the same title.
	 */
	void newAds(int totalRequested, int newAdsCount);
	
}

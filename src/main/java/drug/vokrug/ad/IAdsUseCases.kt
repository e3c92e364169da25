/*
 * Declares operations that fetch ad slices for a zone, as pairs of an integer and an ad, plus
 * compaction and cache cleanup.
 */
package drug.vokrug.ad

interface IAdsUseCases {
    fun getAds(@AdHolder.AdZone adZone: String, offset: Int, size: Int): List<Pair<Int, IAd>>
    fun getAdsExperiment(@AdHolder.AdZone adZone: String, cacheKey: String, start: Int?, size: Int): List<Pair<Int, IAd>>
    /**
     * Input pairs may carry a null ad, while the returned pairs always hold a non-null ad.
     */
    fun compressAds(currentAds: List<Pair<Int, IAd?>>): List<Pair<Int, IAd>>
    fun cleanUp(cacheKey: String)
}

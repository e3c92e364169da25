/*
 * Region queries: names, short names, parent country and RegionInfo looked up by a nullable code,
 * comparison and sorting of RegionInfo, and Flowables for load state and the detected region.
 */
package drug.vokrug

import drug.vokrug.regions.data.RegionInfo
import io.reactivex.Flowable

interface IRegionUseCases {
    fun sortRegionsByName(regionInfoList: List<RegionInfo>)
    fun compareRegions(first: RegionInfo, second: RegionInfo): Int
    fun getRegionName(regionCode: String?): String
    fun getParentCountryRegionCode(regionCode: String?): String
    fun getRegionNameShort(regionCode: String?): String
    fun getRegion(regionCode: String?): RegionInfo
    fun isRegionsLoaded(): Flowable<Boolean>

    /*
    * Регион по результатам геоопределения
     */
    fun getDetectedRegionFlow(): Flowable<RegionInfo>
}

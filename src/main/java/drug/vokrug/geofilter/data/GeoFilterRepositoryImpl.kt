/*
 * Fetches geo records from the server through IServerDataSource and turns each returned collection
 * into an ExtendedGeoRecordInfo. One overload searches by name parts and request parameters using
 * request code 235; the other looks records up by coordinates using code 199. Both map the
 * response through toGeoRecordInfo, which reads fields by position from each ICollection's
 * iterator. Both replace any error, including failed casts inside map, with an empty result.
 */
package drug.vokrug.geofilter.data

import android.location.Location
import android.util.LongSparseArray

import com.ralvilin.util.ICollection

import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoListWithRequest
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams
import drug.vokrug.geofilter.domain.GeoRecordParent
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterRepository
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe

import javax.inject.Inject

class GeoFilterRepositoryImpl @Inject constructor(private val serverDataSource: IServerDataSource) : IGeoFilterRepository {

    override fun getGeoRecords(requestParams: GeoRecordInfoRequestParams): Maybe<GeoRecordInfoListWithRequest> {
        // The parent ID is sent as a third long only when it is nonzero; when parentGeoId is 0,
        // just the length and type code are sent.
        val longs = if (requestParams.parentGeoId != 0L) {
            arrayOf(
                    requestParams.length.toLong(),
                    requestParams.type.typeCode.toLong(),
                    requestParams.parentGeoId
            )
        } else {
            arrayOf(requestParams.length.toLong(), requestParams.type.typeCode.toLong())
        }
        return serverDataSource
                .request(235,
                         requestParams.nameParts,
                         longs,
                         arrayOf(
                                 requestParams.strictLocation,
                                 requestParams.loadParentsNames,
                                 requestParams.loadSubLocationInfo,
                                 requestParams.loadNoticeOnlyLocation))
                .map { data: Array<Any> ->
                    val list = data[0] as Array<ICollection>?
                    val parentNames = LongSparseArray<String>()
                    // Parent names come only with responses of at least three elements: data[1]
                    // holds geo IDs and data[2] their names, paired by index.
                    if (data.size >= 3) {
                        val geoNamesArray = data[1] as Array<Long>?
                        val parentNameArray = data[2] as Array<String>?
                        if (geoNamesArray != null && parentNameArray != null && geoNamesArray.size == parentNameArray.size) {
                            // If either array is missing or their lengths differ, parentNames
                            // stays empty, so records get no parents rather than misaligned names.
                            for (i in geoNamesArray.indices) {
                                parentNames.put(geoNamesArray[i], parentNameArray[i])
                            }
                        }
                    }
                    // A null record array gives an empty list, and the request params travel with
                    // the list.
                    GeoRecordInfoListWithRequest(requestParams, list?.map { it.toGeoRecordInfo(parentNames) } ?: emptyList())
                }
                .onErrorReturn {
                    // On any error the caller still gets the original params, with an empty record
                    // list.
                    return@onErrorReturn GeoRecordInfoListWithRequest(requestParams, listOf())
                }
    }

    override fun getGeoRecords(location: Location): Maybe<List<ExtendedGeoRecordInfo>> {
        // Coordinates are shifted to non-negative ranges and scaled to whole micro-degrees,
        // truncating the fraction. For example, latitude 55.75 becomes (55.75+90)*1000000 =
        // 145750000 and longitude 37.62 becomes 217620000. The scale itself is sent as the third
        // long.
        val scale = 1000000.0

        val lat = java.lang.Long.valueOf(((location.latitude + 90) * scale).toLong()).toLong()
        val lon = java.lang.Long.valueOf(((location.longitude + 180) * scale).toLong()).toLong()

        return serverDataSource
                .request(199,
                         arrayOf(lat, lon, scale.toLong()), arrayOf(false, true)
                )
                .map {
                    // Records come from the second element; a response with one element or fewer
                    // yields an empty list.
                    if (it.size > 1) {
                        val list = it[1] as Array<ICollection>?
                        val geoNames = LongSparseArray<String>()
                        // An empty name map is passed here, so every parent lookup misses and
                        // these records always have an empty parents list.
                        list?.map { it.toGeoRecordInfo(geoNames) } ?: emptyList()
                    } else {
                        return@map listOf<ExtendedGeoRecordInfo>()
                    }
                }
                .onErrorReturn {
                    // Any error becomes an empty list.
                    return@onErrorReturn listOf<ExtendedGeoRecordInfo>()
                }
    }

    /**
     * Reads the collection by position: a name array (name, country, optional parent name), then a
     * Long array whose first value is the type code and whose remaining values are parent IDs,
     * then two Booleans for auto-detection and sublocations. Each missing trailing item falls back
     * to its default.
     */
    private fun ICollection.toGeoRecordInfo(parentNames: LongSparseArray<String>): ExtendedGeoRecordInfo {
        val geoData = this.iterator()
        val nameData = if (geoData.hasNext()) geoData.next() as Array<String>? else null
        val name: String
        val country: String
        var parentName = ""
        // With fewer than two name entries, both name and country stay empty.
        if (nameData != null && nameData.size >= 2) {
            name = nameData[0]
            country = nameData[1]
            if (nameData.size >= 3) {
                parentName = nameData[2]
            }
        } else {
            name = ""
            country = ""
        }
        // Type stays CITY when the type array is absent or empty.
        var type = GeoRecordType.CITY
        val parents = mutableListOf<GeoRecordParent>()
        if (geoData.hasNext()) {
            val typeData = geoData.next() as Array<Long>?
            if (typeData != null && typeData.isNotEmpty()) {
                type = GeoRecordType.getType(typeData[0].toInt())
                // IDs without an entry in parentNames are dropped and the rest are reversed. For
                // example, type data [t, 10, 20] with both IDs named gives parents 20 then 10.
                for (i in 1 until typeData.size) {
                    val id = typeData[i]
                    parentNames.get(id)?.let { parents.add(GeoRecordParent(id, it)) }
                }
                parents.reverse()
            }
        }
        // An absent element defaults to false, but a present null or non-Boolean element fails the
        // cast, which the callers' onErrorReturn turns into an empty result.
        val autoDetected = if (geoData.hasNext()) geoData.next() as Boolean else false
        val sublocations = if (geoData.hasNext()) geoData.next() as Boolean else false
        return ExtendedGeoRecordInfo(type, name, country, parentName, parents, autoDetected, sublocations)
    }
}

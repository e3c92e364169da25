/*
 * Builds the command arguments from the region code, followed by the limit and offset packed as a
 * two-element Long array.
 */
@file:JvmName("ServerPhotoLineItemsDataSourceKt")

package drug.vokrug.search.data.datasource

internal fun getParams(limit: Int, offset: Int, regionCode: String): Array<Any> {
    val params = Params()
    params.addParam(regionCode)
    params.addParam(longArrayOf(limit.toLong(), offset.toLong()))
    return params.params.toTypedArray()
}

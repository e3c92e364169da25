/*
 * Builds the purchase command arguments from the region code, followed by the unique value added
 * twice.
 */
@file:JvmName("ServerPhotoLinePurchaseDataSourceKt")

package drug.vokrug.search.data.datasource

internal fun getParams(regionCode: String, unique: Long?): Array<Any> {
    val params = Params()
    params.addParam(regionCode)
    params.addParam(unique)
    params.addParam(unique)
    return params.params.toTypedArray()
}

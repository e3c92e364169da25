/*
 * A native inner feed item whose type is always NATIVE_INNER; featured state and preset height
 * come straight from private constructor values.
 */
package drug.vokrug.content

data class ContentNativeInner(
    override val id: Long,
    private val itemFeatured: IContent.Featured,
    private val itemPresetHeight: Int,

    val retarget: List<String>,

    val contentViewModel: ContentViewModel
) : IContent {
    override val type: IContent.Type
        get() = IContent.Type.NATIVE_INNER

    override val featured: IContent.Featured
        get() = itemFeatured

    override val presetHeight: Int
        get() = itemPresetHeight


}

package drug.vokrug

import io.reactivex.Observable

interface ICommonUIProvider {
    /**
     * Both heights are in pixels.
     */
    data class SizeDesc(
        /**
         * Height of opaque part in pixels. Typically, to be used with margins.
         */
        val opaqueHeight: Int,
        /**
         * Height of translucent part in pixels. Typically, to be used with paddings.
         */
        val translucentHeight: Int
    )

    fun getSizes(): SizeDesc

    /**
     * Paired with removeBottomBarTransformation, which takes the instance passed here.
     */
    fun addBottomBarTransformation(
        transformation: BottomBarTransformation
    )

    fun removeBottomBarTransformation(
        transformation: BottomBarTransformation
    )

    /**
     * Clicks of the main button
     */
    fun clicks(): Observable<Unit>

    /**
     * @param commonBtnState Visual state of common btn
     * @param duration animation duration in milliseconds
     */
    fun animateMainBtn(
        commonBtnState: CommonBtnState,
        duration: Long
    )
}

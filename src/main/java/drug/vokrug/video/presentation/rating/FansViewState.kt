package drug.vokrug.video.presentation.rating

/**
 * Visibility flags for the fans screen: stub, fans fragment and loader.
 */
data class FansViewState(val stubVisible: Boolean, val fansFragmentVisible: Boolean, val loaderVisible: Boolean)

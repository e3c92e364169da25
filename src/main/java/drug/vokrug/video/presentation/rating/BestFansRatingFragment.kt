/*
 * Shows up to three top fans of a stream in fixed slots, driven by the view model's
 * fanItemStateFlow. The subscription is made in onStart and kept in onStartSubscription, while
 * onStop hides every slot so the next start replays the pop-in animation. Each item picks its slot
 * by place, then show() either refreshes the avatar or animates the slot in, and resizes a shared
 * background. A debounced tap anywhere on the root view asks the view model to open the full fans
 * list.
 */
package drug.vokrug.video.presentation.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.video.R
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import javax.inject.Inject

class BestFansRatingFragment : DaggerBaseFragment<IBestFansViewModel>(){

    @Inject
    lateinit var streamNavigator: IVideoStreamNavigator


    companion object {

        const val TAG = "BestFansRatingFragment"

        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"

        /**
         * Stream id and streamer flag travel in the arguments bundle under the two BUNDLE_ keys,
         * so they survive fragment recreation.
         */
        fun create(streamId: Long, forStreamer: Boolean) =
            BestFansRatingFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_STREAM_ID, streamId)
                    putBoolean(BUNDLE_IS_FOR_STREAMER, forStreamer)
                }
            }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.video_stream_best_fans_rating_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is on the whole root view, so a tap on any slot or on empty space opens the
        // fans list.
        view.setOnDebouncedClickListener { _ ->
            viewModel.onFansListClicked()
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.fanItemStateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({ item ->
                if(item is FanItemViewState.FanItem){
                    // Only places 0, 1 and 2 have slots; any other place is ignored.
                    when (item.place) {
                        // The !! throws if the view is gone when an item arrives.
                        0 -> show(view?.findViewById<FanRatingView>(R.id.first_place_fan)!!, item.user, item.backgroundHeight)
                        1-> show(view?.findViewById<FanRatingView>(R.id.second_place_fan)!!, item.user, item.backgroundHeight)
                        2 -> show(view?.findViewById<FanRatingView>(R.id.third_place_fan)!!, item.user, item.backgroundHeight)
                    }
                }
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onStartSubscription)
    }

    override fun onStop() {
        super.onStop()
        // Hiding the slots makes show() take its animated branch for each fan after the next
        // onStart.
        arrayOf(view?.findViewById<FanRatingView>(R.id.first_place_fan), view?.findViewById<FanRatingView>(R.id.second_place_fan), view?.findViewById<FanRatingView>(R.id.third_place_fan))
                .forEach { it!!.visibility = View.GONE  }
    }

    /**
     * A visible slot only gets its avatar replaced; a hidden one starts at 30% scale, becomes
     * visible and grows to full size, and its avatar is loaded only when that animation ends.
     */
    private fun show(fanRatingView: FanRatingView, user: User, bgHeight: Int){
        if (fanRatingView.visibility == View.VISIBLE) {
            fanRatingView.avatarImage.showSmallUserAva(user, ShapeProvider.CIRCLE, false)
        } else {
            fanRatingView.scaleX = 0.3f
            fanRatingView.scaleY = 0.3f
            fanRatingView.visibility = View.VISIBLE
            fanRatingView.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .withEndAction {
                        fanRatingView.avatarImage.showSmallUserAva(user, ShapeProvider.CIRCLE, false)
                    }
        }
        // The background height follows the latest item, whichever slot it filled.
        view?.findViewById<View>(R.id.background_view)!!.layoutParams.height = bgHeight
    }

}

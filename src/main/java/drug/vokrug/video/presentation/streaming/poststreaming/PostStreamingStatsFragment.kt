/*
 * Shows a streamer's statistics after a stream by binding view model flows to the views of
 * fragment_streaming_stat_layout. onCreateView inflates the layout, and onViewCreated styles the
 * exchange button and wires it to the view model. onStart subscribes to four view model flows on
 * the UI thread. Each subscription writes its state straight into views, sends errors to
 * handleThrowable and is stored in onStartSubscription.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.video.R
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.video.presentation.streaming.IStreamingStatsViewModel
import drug.vokrug.video.presentation.streaming.StatViewItem
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_streaming_stat_layout.*

class PostStreamingStatsFragment : DaggerBaseFragment<IStreamingStatsViewModel>() {

    companion object {
        @JvmStatic
        val TAG: String = "PostStreamingStatsFragment"
        const val BUNDLE_STREAM_ID: String = "stream_id"

        /**
         * Puts the stream id into the fragment arguments under BUNDLE_STREAM_ID, so it is kept
         * when the system recreates the fragment from its arguments.
         */
        fun create(streamId: Long): PostStreamingStatsFragment {
            val fragment = PostStreamingStatsFragment()
            val bundle = Bundle()
            bundle.putLong(BUNDLE_STREAM_ID, streamId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_streaming_stat_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Synthetic view references resolve against the created view, so the button is styled
        // here, after onCreateView has returned the layout.
        withdrawal_exchange_button.background = DrawableFactory.createButton(R.color.white, R.color.violet, requireContext())
        withdrawal_exchange_button.setOnClickListener {
            viewModel.onExchangeClicked()
        }
    }

    override fun onStart() {
        super.onStart()

        // The group visibilities are applied as given, so the state must carry View visibility
        // constants such as View.VISIBLE or View.GONE.
        viewModel.scoreGroupStateFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    score_group.visibility = it.scoreStubVisibility
                    withdrawal_group.visibility = it.scoreWithdrawalVisibility
                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)

        viewModel.scoreStateFlow
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ scoreText ->
                    score_icon.setImageResource(scoreText.scoreCurrencyIconResId)
                    score.text = scoreText.scoreText
                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)

        viewModel.withdrawalStateFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({ withdrawalState ->
                    withdrawal_score_name.text = withdrawalState.title
                    withdrawal_exchange_button.text = withdrawalState.counterText
                    button_score_icon.setImageResource(withdrawalState.iconResId)
                    min_withdrawal_info.text = withdrawalState.minWithdrawalInfoText
                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)

        viewModel.statsItemsFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // Containers map to items by position: it[0] fills viewers, it[1] fills likes
                    // and it[2] fills coins. A list with fewer than three items throws, and extra
                    // items are ignored.
                    listOf(viewers_container, likes_container, coins_container).forEachIndexed { i, view ->
                        setupStatItemView(view, it[i])
                    }
                }, ::handleThrowable)
                .storeToComposite(onStartSubscription)
    }

    // Each container must hold children with the ids title, count and icon, and they are looked up
    // by id on every emission.
    private fun setupStatItemView(view: View, info: StatViewItem) {
        view.findViewById<AppCompatTextView>(R.id.title).text = info.title
        view.findViewById<AppCompatTextView>(R.id.count).text = info.counterText
        // The icon is tinted with the theme's themeOnSurfaceMedium color, resolved from the
        // container's context.
        view.findViewById<AppCompatImageView>(R.id.icon).showTintDrawable(info.iconResId, view.context.getAttrColor(R.attr.themeOnSurfaceMedium))
    }
}

/*
 * Binds a StreamListCompetitionBannerItem to the banner view. bind derives one of three banner
 * states by comparing collected withdrawal with required withdrawal. It then shows either the
 * invitation text or progress with localized counts. The bound item is kept in a field, which
 * setWithdrawalState reads, and a click passes the item to the adapter's onItemClick.
 */
package drug.vokrug.video.presentation.streamslist

import android.view.View
import drug.vokrug.L10n
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.competitionbanner.VideoStreamCompetitionBannerView
import drug.vokrug.video.R
import drug.vokrug.video.presentation.competition.VideoStreamCompetitionBannerViewState
import java.text.NumberFormat

class CompetitionBannerViewHolder(private val adapter: Adapter, view: View) :
    ViewHolder<StreamListItemBase>(view) {

    /**
     * Null until the first bind, then replaced on each bind.
     */
    private var item: StreamListCompetitionBannerItem? = null

    val banner: VideoStreamCompetitionBannerView = itemView.findViewById(R.id.banner_view)


    enum class ItemPreviewState(val id: Int) {
        WITHDRAWAL(0),
        COINS(1);
    }

    override fun bind(item: StreamListItemBase) {
        item as StreamListCompetitionBannerItem
        this.item = item
        val viewState = item.viewState

        // Completion needs a nonzero requirement. Collected 500 with required 300 gives COMPLETED,
        // collected 100 with required 300 gives STARTED, and 0 with 0 gives DEFAULT.
        val withdrawalComplete =
            viewState.collectedWithdrawal >= viewState.requiredWithdrawal && viewState.requiredWithdrawal != 0
        val withdrawalStarted = viewState.collectedWithdrawal > 0
        val bannerState = when {
            withdrawalComplete -> VideoStreamCompetitionBannerView.CompetitionState.COMPLETED
            withdrawalStarted -> VideoStreamCompetitionBannerView.CompetitionState.STARTED
            else -> VideoStreamCompetitionBannerView.CompetitionState.DEFAULT
        }
        banner.setState(bannerState)

        // STARTED and COMPLETED both go through setWithdrawalState, and only DEFAULT shows the
        // invitation.
        if (bannerState == VideoStreamCompetitionBannerView.CompetitionState.DEFAULT) {
            setDefaultState()
        } else {
            setWithdrawalState()
        }
        // The listener is replaced on each bind, so a recycled holder reports its current item.
        itemView.setOnClickListener {
            adapter.onItemClick.invoke(item)
        }
    }

    private fun setWithdrawalState() {
        item?.viewState?.let {
            // The colored icon is used when withdrawal is enabled, and the grey one otherwise.
            val icon = if (it.withdrawalEnabled) R.drawable.ic_withdrawal_rubles_colored else R.drawable.ic_withdrawal_rubles_grey
            banner.setProgressIcon(icon)
            banner.setCollected(it.collectedWithdrawal)
            banner.setRequired(it.requiredWithdrawal)
            // The template key depends on withdrawalEnabled. Both amounts are formatted with the
            // default locale's NumberFormat, so grouping separators follow the device locale.
            val text = L10n.localize(
                if (it.withdrawalEnabled) "competition_collected_withdrawal"
                else
                    "competition_collected_no_withdrawal",
                NumberFormat.getInstance().format(it.collectedWithdrawal),
                NumberFormat.getInstance().format(it.requiredWithdrawal)
            )
            banner.setText(text)
        }
    }

    private fun setDefaultState() {
        banner.setState(VideoStreamCompetitionBannerView.CompetitionState.DEFAULT)
        banner.setCompetitionIcon(R.drawable.ic_video_competition)
        val text = L10n.localize("competition_lets_participate")
        banner.setText(text)
    }
}

/*
 * Builds the in-app notification shown when games have been downloaded. It shows a padded, purple,
 * circular joystick icon, a title and a play button that tries to start a game with the injected
 * token. When the current casino chip balance is exactly zero, it also shows a chip icon and a
 * waiting-bonus description, and otherwise it hides both. The TTL is read from config once, at
 * construction.
 */
package drug.vokrug.notifications.inapp.presentation.delegates

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.notifications.R
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.notifications.inapp.domain.InAppGames
import drug.vokrug.notifications.inapp.domain.InAppNotificationDelegate
import drug.vokrug.notifications.inapp.domain.InAppNotificationParams
import drug.vokrug.uikit.databinding.InAppPushBinding
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.getAttrColor
import drug.vokrug.px

import javax.inject.Inject
import javax.inject.Named

class GameInstalledDelegate @Inject constructor(
        configUseCases: IConfigUseCases,
        @Named("kamaToken") private val kamaToken: String,
        private val balanceRepository: IBalanceRepository,
        private val gamesUseCases: IGamesUseCases) : InAppNotificationDelegate<InAppGames> {

    private val ttl = configUseCases.getJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig()).getNotificationTtl(InAppGames::class)

    override fun getView(data: InAppGames, activity: FragmentActivity): View = InAppPushBinding.inflate(LayoutInflater.from(activity)).run {
        inAppPushBigIcon.background = ShapeDrawable(ShapeProvider.CIRCLE, activity.getAttrColor(R.attr.themeOverlayPurpleSelect))
        inAppPushBigIcon.setImageResource(R.drawable.ic_joystick_purple)
        // BIG_ICON_PADDING (12) is converted by px for this activity and applied to all four
        // sides, so the joystick sits inside the circular background.
        val padding = activity.px(BIG_ICON_PADDING)
        inAppPushBigIcon.setPadding(padding, padding, padding, padding)
        inAppTitle.text = L10n.localize("games_downloaded")
        // The balance is read when the view is built, so a later balance change does not update a
        // notification that is already on screen.
        if (balanceRepository.getBalance().casinoChips == 0L) {
            inAppPushSmallIcon.setImageResource(R.drawable.ic_drawer_casino_chip)
            inAppPushSmallIcon.visibility = View.VISIBLE
            inAppDescription.text = L10n.localize("bonus_waiting")
        } else {
            inAppPushSmallIcon.visibility = View.GONE
            // Hiding the description as well leaves only the title and the button.
            inAppDescription.visibility = View.GONE
        }
        button.visibility = View.VISIBLE
        button.text = L10n.localize("game_play")
        button.setOnClickListener {
            // Passes a different source string than the chip-bonus button in BalanceDelegate.
            gamesUseCases.tryStartGame(kamaToken, activity, "PushDownloaded")
        }
        root
    }

    override fun getParams(): InAppNotificationParams = InAppNotificationParams(ttl, false)

    companion object {
        private const val BIG_ICON_PADDING = 12
    }

}

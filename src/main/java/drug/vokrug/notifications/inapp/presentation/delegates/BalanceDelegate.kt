/*
 * Builds the in-app notification shown after a balance top-up, choosing the icons, title and
 * plural description by the currency in the model. Casino chips also get a visible button that
 * tries to start a game with the injected token, and no other currency shows a button here. The
 * display lifetime is read from the notification config once, at construction, and getParams
 * returns it each time.
 */
package drug.vokrug.notifications.inapp.presentation.delegates

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.notifications.R
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.notifications.inapp.domain.InAppBalance
import drug.vokrug.notifications.inapp.domain.InAppNotificationDelegate
import drug.vokrug.notifications.inapp.domain.InAppNotificationParams
import drug.vokrug.uikit.databinding.InAppPushBinding

import javax.inject.Inject
import javax.inject.Named

class BalanceDelegate @Inject constructor(configUseCases: IConfigUseCases,
                                          @Named("kamaToken") private val kamaToken: String,
                                          private val gamesUseCases: IGamesUseCases) : InAppNotificationDelegate<InAppBalance> {

    /**
     * Evaluated once when the delegate is constructed, so this instance keeps the same TTL for
     * InAppBalance even if the config changes later.
     */
    private val ttl = configUseCases.getJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig()).getNotificationTtl(InAppBalance::class)

    /**
     * A fresh binding is inflated on each call, and each branch returns its root view as the
     * result.
     */
    override fun getView(data: InAppBalance, activity: FragmentActivity): View = InAppPushBinding.inflate(LayoutInflater.from(activity)).run {
        return@run when (data.currency) {
            DvCurrency.CASINO_CHIPS -> {
                inAppPushBigIcon.setImageResource(R.drawable.ic_casino_chips_pile)
                inAppTitle.text = L10n.localize("bonus_coins_successfully_credited_title")
                inAppPushSmallIcon.setImageResource(R.drawable.ic_drawer_casino_chip)
                // The amount is converted with toInt() both to pick the plural form and to fill in
                // the count.
                inAppDescription.text = L10n.localizePlural("billing_charged_chips", data.value.toInt())
                button.text = L10n.localize("game_play")
                // Only this branch makes the button visible, while the other branches leave it as
                // the layout defines it.
                button.visibility = View.VISIBLE
                button.setOnClickListener {
                    gamesUseCases.tryStartGame(kamaToken, activity, "ChipBonus")
                }
                root
            }
            DvCurrency.DIAMOND -> {
                inAppPushBigIcon.setImageResource(R.drawable.ic_medium_diamonds_pile)
                inAppTitle.text = L10n.localize("in_app_balance_replenishment_success_title")
                inAppPushSmallIcon.setImageResource(R.drawable.ic_diamond_colored)
                inAppDescription.text = L10n.localizePlural("billing_charged_diamonds", data.value.toInt())
                root
            }
            else -> {
                inAppPushBigIcon.setImageResource(R.drawable.ic_coins_medium)
                inAppTitle.text = L10n.localize("in_app_balance_replenishment_success_title")
                inAppPushSmallIcon.setImageResource(R.drawable.ic_drugles_colored)
                inAppDescription.text = L10n.localizePlural("badge_change_buy", data.value.toInt())
                root
            }
        }
    }

    /**
     * Every balance notification gets the same params whatever its currency, with false as the
     * second argument.
     */
    override fun getParams(): InAppNotificationParams = InAppNotificationParams(ttl, false)
}

/*
 * Renders one broadcast settings row for a place code and keeps it live. bind looks up the row's
 * views and subscribes to that broadcast's flow, paired with the latest location-permission value.
 * On every emission it runs on the UI thread and resets the click handlers, texts, switch state
 * and permission-hint visibility. A tap either asks for permission, asks the caller to pick a
 * region, or toggles the subscription. The user's region and parent country codes are read once at
 * construction and used to label general and home broadcasts.
 */
package drug.vokrug.broadcast.presentation.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.WallLocalizationCase
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.R
import drug.vokrug.handleThrowable
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

class BroadcastHolder(
    private val root: View,
    private val broadcastUseCases: IBroadcastUseCases,
    userUseCases: IUserUseCases,
    regionUseCases: IRegionUseCases,
    private val locationUseCases: ILocationUseCases,
    private val onChooseRegionClick: ((String) -> Unit)?,
    private val onRequestPermissionClick: ((String) -> Unit)?
) : RecyclerView.ViewHolder(root) {

    /**
     * These views are looked up again on every bind and stay null until the first bind or when the
     * layout lacks an id, so every use below is null-safe.
     */
    var layoutRoot: View? = null
    var title: AppCompatTextView? = null
    var subtitle: AppCompatTextView? = null
    var switch: SwitchCompat? = null
    var btnRequestPermissions: AppCompatTextView? = null
    var permissionsInfo: AppCompatTextView? = null

    /**
     * Holds the flow subscription added by each bind; only onStopUsing clears it.
     */
    val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Read once per holder, so a later change of the user's region does not reach rows that
     * already exist.
     */
    private val currentUserRegionCode = userUseCases.getExtendedCurrentUser().regionCode
    private val currentUserCountryCode = regionUseCases.getParentCountryRegionCode(currentUserRegionCode)

    fun bind(item: String) {
        layoutRoot = root.findViewById(R.id.layout_root)
        title = root.findViewById(R.id.title)
        subtitle = root.findViewById(R.id.subtitle)
        switch = root.findViewById(R.id.switcher)
        btnRequestPermissions = root.findViewById(R.id.btn_request_permissions)
        permissionsInfo = root.findViewById(R.id.permissions_info)

        // withLatestFrom emits only when the broadcast flow emits, so a permission change on its
        // own does not redraw the row, and broadcast items that arrive before the permission
        // flowable has emitted are dropped.
        subscriptions.add(
            broadcastUseCases.getBroadcastFlow(item)
                .withLatestFrom(locationUseCases.getPermissionsGranted().toFlowable()) { broadcast, perm -> broadcast to perm }
                .observeOn(UIScheduler.uiThread())
                .subscribe({ (broadcast, perm) ->
                            val permissionGranted = perm
                            /*
                              Обновляем то, что внутри вью
                              */
                            layoutRoot?.setOnClickListener {
                                // Branch order matters: a themed broadcast without permission only
                                // requests permission; an unthemed, non-auto broadcast with no
                                // region opens region choice instead of toggling; everything else
                                // flips enable.
                                when {
                                    broadcast.hasTheme && !permissionGranted -> onRequestPermissionClick?.invoke(broadcast.placeCode)
                                    !broadcast.hasTheme && !broadcast.auto && !broadcast.hasRegion -> {
                                        UnifyStatistics.clientTapSwitchBroadcast(broadcastUseCases.getBroadcastType(broadcast).stat, !broadcast.enable, broadcast.regionCode, broadcast.themeCode, "settings")
                                        onChooseRegionClick?.invoke(broadcast.placeCode)
                                    }
                                    else -> {
                                        UnifyStatistics.clientTapSwitchBroadcast(broadcastUseCases.getBroadcastType(broadcast).stat, !broadcast.enable, broadcast.regionCode, broadcast.themeCode, "settings")
                                        broadcastUseCases.subscribeToBroadcast(broadcast.placeCode, broadcast.hasTheme, !broadcast.enable)
                                    }
                                }
                            }
                            btnRequestPermissions?.let {
                                // Uppercased with the device's default locale.
                                it.text = L10n.localize("geo_search_change_permission").uppercase(Locale.getDefault())
                                it.setOnClickListener {
                                    onRequestPermissionClick?.invoke(broadcast.placeCode)
                                }
                            }
                            permissionsInfo?.text = L10n.localizeWall(broadcast.themeCode, WallLocalizationCase.GEO_DEMAND)

                            // General is tested before home, so a broadcast whose region equals
                            // the user's country code is labelled general even if it also equals
                            // the user's own region code.
                            val (titleText, subTitleText) = when {
                                broadcast.isGeneral() -> L10n.localize("general_live_chat") to broadcast.name
                                broadcast.isHome() -> L10n.localize("native_live_chat") to broadcast.name
                                !broadcast.hasTheme && broadcast.hasRegion -> L10n.localize("chosen_live_chat") to broadcast.name
                                !broadcast.hasTheme && !broadcast.hasRegion -> L10n.localize("chosen_live_chat") to L10n.localize("chosen_live_chat_no_region_text")
                                broadcast.hasTheme -> L10n.localizeWall(broadcast.themeCode, WallLocalizationCase.SETTINGS_TITLE) to L10n.localizeWall(broadcast.themeCode, WallLocalizationCase.SETTINGS_SUBTITLE)
                                else -> "" to ""
                            }

                            title?.text = titleText
                            subtitle?.text = subTitleText
                            switch?.let {
                                // A tap on the switch reuses the row's click logic, and isChecked
                                // is reset from broadcast.enable on each emission, so the switch
                                // shows the stored state rather than its local toggle.
                                it.setOnClickListener { layoutRoot?.callOnClick() }
                                it.isChecked = broadcast.enable
                            }
                            // This uses the same condition as the permission branch of the click
                            // handler, so the button and hint show exactly when a tap would
                            // request permission.
                            btnRequestPermissions?.visibility = if (broadcast.hasTheme && !permissionGranted) View.VISIBLE else View.GONE
                            permissionsInfo?.visibility = if (broadcast.hasTheme && !permissionGranted) View.VISIBLE else View.GONE

                        }, {
                            // An error ends this subscription, and the row stops updating until it
                            // is bound again.
                            handleThrowable(it)
                        })
        )
    }

    fun onStopUsing() {
        // clear disposes the current subscriptions but leaves the container usable for the next
        // bind.
        subscriptions.clear()
    }

    /**
     * General means an unthemed regional broadcast whose region is the user's parent country.
     */
    private fun Broadcast.isGeneral(): Boolean {
        return !hasTheme && hasRegion && regionCode == currentUserCountryCode
    }

    private fun Broadcast.isHome(): Boolean {
        return !hasTheme && hasRegion && regionCode == currentUserRegionCode
    }
}

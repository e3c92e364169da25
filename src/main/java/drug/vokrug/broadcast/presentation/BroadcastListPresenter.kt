/*
 * Runs one broadcast wall, picked by the place code in the arguments Bundle, and decides whether
 * the view shows a stub (location needed, setup needed, wall switched off) or the live notice
 * list. onCreate subscribes several Rx flows, moving work to the io scheduler and results to the
 * UI thread, and stores each disposable in onCreateViewSubscription. Broadcast changes and
 * location results all end in setupViewWithPermissionInfo, which works out whether location is
 * available and then calls setupView. Switching a broadcast reloads the content list and
 * subscribes through the use cases. Notice-reply preferences let the view scroll to one reply.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle

import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.ad.IAdsUseCases
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.presentation.ContentListPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BroadcastListPresenter @Inject constructor(
    arguments: Bundle,
    commonNavigator: ICommonNavigator,
    symbolFilterUseCases: ISymbolFilterUseCases,
    contentListUseCases: IContentListUseCases,
    partnerContentPresenter: IPartnerContentPresenter,
    userUseCases: IUserUseCases,
    private val broadcastUseCases: IBroadcastUseCases,
    private val broadcastNavigator: IBroadcastNavigator,
    private val locationUseCases: ILocationUseCases,
    private val locationNavigator: ILocationNavigator,
    private val adsUseCases: IAdsUseCases
) : ContentListPresenter<IBroadcastListView>(
    commonNavigator,
    symbolFilterUseCases,
    contentListUseCases,
    partnerContentPresenter,
    userUseCases), IBroadcastListPresenter {

    companion object {
        const val STAT_SOURCE = "Broadcast"
    }


    /**
     * Taken from the arguments and empty when the key is absent; used as the key for every
     * broadcast use-case lookup in this presenter and for the ad cleanup tag.
     */
    private var placeCode: String = arguments.getString("drug.vokrug.broadcasts.presentation.BUNDLE_PLACE_CODE") ?: ""


    override fun onCreate() {
        super.onCreate()
        // Location detection, region selection and broadcast observation all need the host
        // activity, so none of them starts when the view or its activity is null; the notice-reply
        // flow below is subscribed either way.
        view?.lifecycleActivity?.let { activity ->
            if (locationNavigator.isDetecting() == true) {
                val detectLocationFlow = locationNavigator.tryDetectLocationWithRequestPermissions(activity, STAT_SOURCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(UIScheduler.uiThread())
                handleDetectLocation(detectLocationFlow)
            }


            // The region picked in the select-region UI is passed to switchBroadcast as the place
            // code, with hasTheme taken from this presenter's current broadcast; if that broadcast
            // is null, the pick is dropped.
            broadcastNavigator.getSelectRegionUiResult(activity, placeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ region ->
                    broadcastUseCases.getBroadcast(placeCode)?.apply {
                        switchBroadcast(region, hasTheme, true)
                    }
                }, { handleThrowable(it) })
                .let { onCreateViewSubscription.add(it) }


            // Each emission re-runs the permission check and rebuilds the stub state.
            val disposable = broadcastUseCases.getBroadcastFlow(placeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    setupViewWithPermissionInfo()
                }, { handleThrowable(it) })
            onCreateViewSubscription.add(disposable)
            // Passes real location availability into setupView once; the flow above queries it again
            // on each emission.
            setupViewWithPermissionInfo()
        }

        // Emits (placeCode, noticeReplyId) pairs for every wall, so only pairs for this wall's
        // place code scroll the view.
        broadcastNavigator.showNoticeReplyFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ (placeCode, noticeReplyId) ->
                if (this.placeCode == placeCode) {
                    view?.scrollToNoticeReply(noticeReplyId)
                }
            }, { handleThrowable(it) })
            .let { onCreateViewSubscription.add(it) }

    }

    /**
     * Returns the stored reply id only when the selected-broadcast preference equals this place
     * code and the id is positive; a stored 0 or a different selected place gives null.
     */
    override fun getNoticeReplyIdFromDeeplink(): Long? {
        val selectedPlaceCode = broadcastUseCases.getSelectedBroadcastPref() == placeCode
        return if (selectedPlaceCode) broadcastUseCases.getNoticeReplyPref().takeIf { it > 0 } else null
    }

    override fun clearNoticeReplyPref() {
        // Zero counts as no pending reply, because getNoticeReplyIdFromDeeplink accepts only
        // positive ids.
        broadcastUseCases.setNoticeReplyPref(0)
    }

    private fun setupView(isLocationAvailable: Boolean = false) {
        view?.lifecycleActivity?.let { activity ->
            broadcastUseCases.getBroadcast(placeCode)?.apply {
                // Branches are checked in order. A themed broadcast without location gets the geo
                // stub even if it is also switched off. A themed broadcast with location that is
                // switched off falls to the third branch.
                when {
                    hasTheme && !isLocationAvailable -> {
                        view?.showStub(80L, L10n.localize("wall_need_geo"), L10n.localize("geo_search_change_permission")) {
                            handleDetectLocation(locationNavigator.tryDetectLocationWithRequestPermissions(activity, STAT_SOURCE))
                        }
                    }
                    !auto && !hasRegion && !hasTheme -> {
                        view?.showStub(83L, L10n.localize("please_setup_live_chat"), L10n.localize("setup")) {
                            // Reports the toggled state, !enable, together with the broadcast's
                            // region and theme codes.
                            UnifyStatistics.clientTapSwitchBroadcast(
                                broadcastUseCases.getBroadcastType(this).stat,
                                !enable,
                                regionCode,
                                themeCode,
                                "stub.switched_off"
                            )
                            // Only opens the picker; the chosen region arrives through
                            // getSelectRegionUiResult, which onCreate subscribed.
                            broadcastNavigator.showSelectRegionUi(activity, this@BroadcastListPresenter.placeCode)
                                .subscribe({ }, { handleThrowable(it) })
                                .let { onCreateViewSubscription.add(it) }
                        }
                    }
                    enable.not() -> {
                        view?.showStub(
                            if (hasTheme) 80L else 83L,
                            L10n.localize("wall_need_enable"),
                            L10n.localize("action_enable_wall")) {

                            UnifyStatistics.clientTapSwitchBroadcast(
                                broadcastUseCases.getBroadcastType(this).stat,
                                true,
                                regionCode,
                                themeCode,
                                "stub.switched_off"
                            )
                            // Inside apply, placeCode resolves to the broadcast's own property
                            // rather than the presenter's, which is why other branches qualify it
                            // with this@BroadcastListPresenter.
                            switchBroadcast(placeCode, hasTheme, true)
                        }
                    }
                    else -> {
                        // The broadcast is enabled and configured, so the stub is hidden and a
                        // notices refresh is requested for this wall.
                        view?.hideStubView()
                        broadcastUseCases.setNoticesRefresh(this@BroadcastListPresenter.placeCode)
                    }
                }
            }
        }
    }

    /**
     * Does nothing for an empty place code; otherwise reloads the content list before subscribing.
     */
    private fun switchBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean) {
        if (placeCode.isEmpty()) return
        contentListUseCases.loadData(false)
        broadcastUseCases.subscribeToBroadcast(placeCode, themed, subscribe)
    }


    /**
     * Errors are passed to handleThrowable and then turned into completion, so the subscriber has
     * no error callback; an empty Maybe calls nothing.
     */
    private fun handleDetectLocation(source: Maybe<LocationState>) {
        UnifyStatistics.clientDetectLocation()
        source
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe({ state ->
                when (state.error) {
                    // The location is sent to the server only with NO_ERROR and a non-null
                    // location; any other error records a failure statistic.
                    LocationError.NO_ERROR -> {
                        state.location?.let {
                            UnifyStatistics.clientSendLocation(false)
                            locationUseCases.sendLocationOnServer(it, false)
                        }
                    }
                    else -> UnifyStatistics.clientDetectLocationFail()
                }

                // This runs whatever the location outcome. An enabled broadcast is re-rendered and
                // the broadcast list is refreshed; a disabled one is switched on and logged with
                // the geo-permission source.
                broadcastUseCases.getBroadcast(placeCode)?.let { broadcast ->
                    if (broadcast.enable) {
                        setupViewWithPermissionInfo()
                        updateBroadcasts()
                    } else {
                        UnifyStatistics.clientTapSwitchBroadcast(
                            broadcastUseCases.getBroadcastType(broadcast).stat,
                            true,
                            broadcast.regionCode,
                            broadcast.themeCode,
                            "stub.geo_permission"
                        )
                        switchBroadcast(broadcast.placeCode, broadcast.hasTheme, true)
                    }
                }
            })
            .let { onCreateViewSubscription.add(it) }
    }


    /**
     * Maps each broadcast code to its broadcast and drops codes that do not resolve; a null list
     * from getBroadcasts passes through as null.
     */
    private fun updateBroadcasts() {
        val broadcasts = broadcastUseCases.getBroadcasts()
            ?.map { broadcastUseCases.getBroadcast(it) }
            ?.filterNotNull()
        broadcastUseCases.updateBroadcasts(broadcasts)
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // The ad key is "wall" followed by the place code, so place code "42" cleans up "wall42".
        adsUseCases.cleanUp("wall$placeCode")
    }

    override fun setShownNoticeReplyId(placeCode: String, id: Long) {
        broadcastUseCases.setShownNoticeReplyId(placeCode, id)
    }

    private fun setupViewWithPermissionInfo() {
        getPermissionInfo()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ setupView(it) }, { handleThrowable(it) })
            .let { onCreateViewSubscription.add(it) }
    }

    /**
     * Without granted permissions the result is false and availability is not queried; with them
     * it is the available flag of getLocationAvailable.
     */
    private fun getPermissionInfo(): Single<Boolean> {
        return locationUseCases.getPermissionsGranted().flatMap {
            when (it) {
                true -> {
                    return@flatMap locationUseCases.getLocationAvailable()
                        .map { it.available }
                }
                false -> return@flatMap Single.just(false)
            }
        }
    }
}

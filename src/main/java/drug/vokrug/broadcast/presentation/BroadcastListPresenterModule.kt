/*
 * Supplies the broadcast list screen with its content-list use cases, keyed by a place code read
 * from the fragment's arguments. Every flow asks the broadcast use cases for data about that place
 * code. The list flow turns notice ids into notices and then into view models. While the broadcast
 * is active, it inserts ad view models at positions chosen by the ads use cases. Paging only goes
 * toward older notices: newer loads are ignored and hasMoreNewFlow never reports more.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.ad.IAdsUseCases
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.content.ContentAd
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.AdViewModel
import drug.vokrug.contentlist.domain.entity.NoticeViewModel
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

@Module
class BroadcastListPresenterModule {

    @Provides
    fun getBundle(fragment: BroadcastListFragment): Bundle {
        // Fragments created without arguments get an empty bundle, so the place-code lookup falls
        // back to its default instead of failing.
        return fragment.arguments ?: Bundle()
    }

    @Provides
    fun getContentListUseCases(
        useCases: IBroadcastUseCases,
        adUseCases: IAdsUseCases,
        bundle: Bundle
    ): IContentListUseCases {
        return object : IContentListUseCases {
            val placeCode = bundle.getString("drug.vokrug.broadcasts.presentation.BUNDLE_PLACE_CODE", "")
            override val adZone: String = "wall"

            /**
             * Holds the id of the notice at the first ad's position from the previous emission;
             * the next emission passes that notice's new index to the ads use cases. The state
             * lives in this one object, so it is shared by every subscription to listFlow.
             */
            var adAnchorId: Long? = null

            override fun loadData(newer: Boolean, needLoadMore: Boolean) {
                // Only older pages are ever requested, which matches hasMoreNewFlow being a
                // constant false.
                if (newer) return
                useCases.requestNotices(placeCode, needLoadMore)
            }

            override val hasMoreNewFlow: Flowable<Boolean> get() {
                return Flowable.just(false)
            }

            override val hasMoreOldFlow: Flowable<Boolean> get() {
                // Emits only after both sources have emitted once, and is true only when the
                // broadcast is enabled and more notices remain.
                return Flowable.combineLatest(
                    useCases.getBroadcastFlow(placeCode),
                    useCases.getNoticesHasMoreFlow(placeCode),
                    BiFunction { broadcast, hasMore -> broadcast.enable && hasMore })
            }

            /**
             * Ids that getNotice cannot resolve are dropped by mapNotNull before the view models
             * are built.
             */
            override val listFlow: Flowable<List<IContentViewModel>> get() {
                return useCases.getNoticesFlow(placeCode)
                        .subscribeOn(Schedulers.io())
                        .map { it.mapNotNull(useCases::getNotice) }
                        .mapList { notice -> NoticeViewModel(notice, placeCode) }
                        .map { list ->
                            // prevent ads appear in hidden broadcasts for better display rate
                            if (useCases.isActiveBroadcast(placeCode)) {
                                val listWithAds = arrayListOf<IContentViewModel>()
                                listWithAds.addAll(list)

                                // The anchor index is null when no ad was placed before, and -1
                                // when the anchored notice is no longer in the list.
                                val ads = adUseCases.getAdsExperiment(adZone, adZone + placeCode,
                                    adAnchorId?.let { anchor ->
                                        list.indexOfFirst { viewModel -> viewModel.notice.id == anchor }
                                    }, list.size)

                                // Positions index the list without ads; for example, if the first
                                // ad is at 3, the anchor becomes the id of list[3].
                                adAnchorId = ads.firstOrNull()?.let { list[it.first].notice.id }
                                // Ads are inserted in the order returned, so each insert shifts
                                // later items; for example, ads at 2 then 5 land at index 5 of the
                                // already grown list.
                                ads.forEach { listWithAds.add(it.first, AdViewModel(ContentAd(it.second))) }

                                listWithAds
                            } else {
                                // Hidden broadcasts get the plain notice list, and the ad anchor
                                // is left as it was.
                                list
                            }
                        }
            }

            override fun getItemViewModel(id: Long): IContentViewModel? {
                // Returns null when no notice exists for the id.
                return useCases.getNotice(id)?.let { NoticeViewModel(it, placeCode) }
            }

            override fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel> {
                return useCases.getNoticeFlow(id).map { notice -> NoticeViewModel(notice, placeCode) }
            }

            override val hasNeedRefreshFlow: Flowable<Boolean> get() {
                return useCases.getNoticesRefreshFlow(placeCode)
            }

            override val contentPlaceZone: ContentPlacementZone get() {
                return ContentPlacementZone.BROADCAST
            }
        }
    }
}

/*
 * Builds the geosearch user list on top of the search repository. loadData adds a blur placeholder
 * and then requests one page of older results, writing the content, the offset and the has-more
 * flag back to the repository. listFlow turns the repository's id stream into view models,
 * building each one on first lookup and caching it by id. The first user photo id seen becomes the
 * shared blur image id. clear resets the cache and the repository state, and destroy also drops
 * pending requests.
 */
package drug.vokrug.search.domain

import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.content.ContentNativeInner
import drug.vokrug.content.ContentNativePartner
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.ContentUserProfile
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.entity.BlurElementItemContent
import drug.vokrug.contentlist.domain.entity.BlurElementItemViewModel
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.contentlist.domain.entity.NativeInnerContentViewModel
import drug.vokrug.contentlist.domain.entity.NativePartnerContentViewModel
import drug.vokrug.contentlist.domain.entity.UserProfileViewModel
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.system.ISystemInfoUseCases
import drug.vokrug.uikit.FormatterUtils
import drug.vokrug.user.IUserNavigator

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@UserScope
class SearchUsersListUseCases @Inject constructor(
        private val searchRepository: ISearchRepository,
        private val systemInfoUseCases: ISystemInfoUseCases,
        private val deepLinkNavigator: IDeepLinkNavigator,
        private val userNavigator: IUserNavigator
) : ISearchUsersListUseCases {

    companion object {
        /**
         * Page size that loadData passes to requestSearchUserContent.
         */
        const val SEARCH_USER_LIMIT = 60
        /**
         * Id of the blur placeholder item that loadData adds before each request.
         */
        const val FIRST_ELEMENT_ID = -1L
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Keyed by content id. A null stored here looks the same as a missing entry, so
     * findItemViewModel tries to build it again on each lookup.
     */
    private val viewModelCache: HashMap<Long, IContentViewModel?> = HashMap()
    override val adZone = "geosearch"

    override fun loadData(newer: Boolean, needLoadMore: Boolean) {
        // Only older data is loaded; a call for newer items returns at once, and hasMoreNewFlow is
        // always false.
        if (newer) return
        // The placeholder is stored before the request is sent, so it is in the list while results
        // are pending.
        searchRepository.addSearchUserContent(listOf(BlurElementItemContent(FIRST_ELEMENT_ID)))
        val disposable = searchRepository.requestSearchUserContent(SEARCH_USER_LIMIT)
                .doOnError {
                    // The error is reported and then swallowed by onErrorComplete, so a failed
                    // request leaves the has-more flag as it was. A RequestResult.ERROR answer
                    // clears that flag instead.
                    handleThrowable(it)
                }
                .onErrorComplete()
                .subscribe { answer ->
                    when (answer.result) {
                        RequestResult.SUCCESS -> {
                            searchRepository.setAutoCalcUserOffset()
                            searchRepository.addSearchUserContent(answer.content)
                            // This flag is what hasMoreOldFlow reports to the list.
                            searchRepository.isSearchUserContentHasMore = answer.hasMore
                        }
                        RequestResult.ERROR -> {
                            searchRepository.isSearchUserContentHasMore = false
                        }
                        else -> {}
                    }
                }
        // Kept so that destroy can drop the request if it is still running.
        disposable.storeToComposite(compositeDisposable)
    }

    /**
     * Ids come from listFlow, which holds only the ids whose view model is built.
     */
    override fun getItemViewModel(id: Long): IContentViewModel = findItemViewModel(id)!!

    /**
     * Checks the cache and builds only on a miss. After that, if no blur id is set, it takes the
     * photo id from a user profile model. For example, a cached profile with photoId 5, looked up
     * after resetBlurResId, sets blurResId to 5.
     */
    private fun findItemViewModel(id: Long): IContentViewModel? {
        var vm = viewModelCache[id]
        if (vm == null) {
            vm = createViewModel(searchRepository.getSearchUserContent(id))
            viewModelCache[id] = vm
        }
        if (searchRepository.blurResId == 0L) {
            (vm as? UserProfileViewModel)?.photoId?.let {
                searchRepository.blurResId = it
            }
        }
        return vm
    }

    /**
     * Builds a fresh view model for each emission without using the cache, and emits nothing for
     * content that maps to null.
     */
    override fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel> {
        return searchRepository.getSearchUserContentFlow(id)
                .concatMap { content -> createViewModel(content)?.let { Flowable.just(it) } ?: Flowable.empty() }
    }

    /**
     * Returns null for unknown content types. It also returns null for inner native content when
     * isHasInstalledApplications is true for its retarget.
     */
    private fun createViewModel(content: IContent?): IContentViewModel? = when(content) {
        is ContentUserProfile -> {
            if (searchRepository.blurResId == 0L) {
                searchRepository.blurResId = content.userEx.user.photoId
            }
            UserProfileViewModel(
                    content.id,
                    getUserBaseText(content),
                    getUserAdditionalText(content),
                    getUserNotificationText(content),
                    content.userEx.user.photoId,
                    content.featured,
                    { activity, id, source ->
                        activity?.let { userNavigator.showProfile(it, id, source) }
                    }
            )
        }
        is ContentNativeInner -> {
            if (!systemInfoUseCases.isHasInstalledApplications(content.retarget)) {
                NativeInnerContentViewModel(
                        content.id,
                        content.presetHeight,
                        content.featured,
                        systemInfoUseCases.getCurrentLocale(),
                        content.contentViewModel,
                        { deepLinkNavigator.handleDeepLink(null, it) }
                )
            } else {
                null
            }
        }
        is ContentNativePartner ->
                NativePartnerContentViewModel(content.partnerType, contentPlaceZone, content.id, content.presetHeight, content.featured)
        is BlurElementItemContent -> {
            // The placeholder gets the blur id flow rather than a fixed value, so it follows the
            // id once a user photo id is stored.
            BlurElementItemViewModel(content.id, searchRepository.blurResIdFlow)
        }
        else -> null
    }

    private fun getUserBaseText(userProfile: ContentUserProfile) : String {
        // An age of 0 or less shows the nick alone. Otherwise the profile_title template is filled
        // with the nick and the age.
        return if (userProfile.userEx.user.age > 0) {
            L10n.localize("profile_title", userProfile.userEx.user.nick, userProfile.userEx.user.age)
        } else {
            userProfile.userEx.user.nick
        }
    }

    /**
     * Returns empty text when the distance is 0 or less.
     */
    private fun getUserAdditionalText(userProfile: ContentUserProfile) : String = if (userProfile.distance > 0) FormatterUtils.getDistanceText(userProfile.distance) else ""

    private fun getUserNotificationText(userProfile: ContentUserProfile) : String = if (userProfile.userEx.user.isVip()) L10n.localize("vip") else ""

    override val hasMoreNewFlow: Flowable<Boolean> = Flowable.just(false)

    override val hasMoreOldFlow: Flowable<Boolean> get() = searchRepository.searchUserContentHasMoreFlow

    /**
     * mapNotNull drops ids that yield no view model. So every id this list exposes resolves to a
     * view model, which getItemViewModel's !! relies on.
     */
    override val listFlow: Flowable<List<IContentViewModel>> get() = searchRepository.searchUserIdFlow.map { ids -> ids.mapNotNull { id -> findItemViewModel(id) }}

    override val hasNeedRefreshFlow: Flowable<Boolean> get() = searchRepository.needRefreshUserSearchListFlow

    override val contentPlaceZone get() = ContentPlacementZone.SEARCH_USER

    override val defaultContentRepresentation get() = ContentListRepresentation.GRID_FEATURED

    /**
     * Clears the cache together with the repository's blur id, offset and content, so no old view
     * models stay mapped to ids from a previous search.
     */
    fun clear() {
        viewModelCache.clear()
        searchRepository.resetBlurResId()
        searchRepository.resetSearchUserOffset()
        searchRepository.resetSearchContentCache()
    }

    override fun destroy() {
        clear()
        // clear, unlike dispose, leaves the composite usable for later subscriptions.
        compositeDisposable.clear()
    }
}

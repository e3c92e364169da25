/*
 * Decides how each item of the event feed is shown, on top of AdsAdapter, which mixes ads into the
 * list. getRealDataItemViewType maps each event subclass to one of the int constants below.
 * createRealDataViewHolder turns that constant into a holder with an inflated layout, and every
 * data holder shares the same presenter. Any type without a branch gets an invisible empty holder.
 * A single header row carries the status input, and the friendship config is read once, during
 * construction, through the presenter.
 */
package drug.vokrug.activity.mian.events.mvp

import android.content.Context
import android.view.View
import android.view.ViewGroup

import drug.vokrug.R
import drug.vokrug.activity.material.main.ads.AdsAdapter
import drug.vokrug.activity.material.main.search.ListWithAdsItem
import drug.vokrug.activity.mian.events.FriendshipEventABTestConfig
import drug.vokrug.activity.mian.events.FriendshipEventConfig
import drug.vokrug.activity.mian.events.holder.BadgeFriendEventViewHolder
import drug.vokrug.activity.mian.events.holder.BadgePromoCompactEventViewHolder
import drug.vokrug.activity.mian.events.holder.BadgePromoEventViewHolder
import drug.vokrug.activity.mian.events.holder.FriendshipImageryEventViewHolder
import drug.vokrug.activity.mian.events.holder.FriendshipMultipleEventsViewHolder
import drug.vokrug.activity.mian.events.holder.FriendshipSingleEventViewHolder
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter
import drug.vokrug.activity.mian.events.holder.PhotoAlbumEventViewHolder
import drug.vokrug.activity.mian.events.holder.PhotoEventViewHolder
import drug.vokrug.activity.mian.events.holder.PhotoPostEventViewHolder
import drug.vokrug.activity.mian.events.holder.PhotoUploadEventViewHolder
import drug.vokrug.activity.mian.events.holder.PresentFriendEventViewHolder
import drug.vokrug.activity.mian.events.holder.PresentPromoEventViewHolder
import drug.vokrug.activity.mian.events.holder.StatusEventViewHolder
import drug.vokrug.activity.mian.events.holder.StatusInputViewHolder
import drug.vokrug.activity.mian.events.holder.StickerPromoEventViewHolder
import drug.vokrug.activity.mian.events.holder.TextPostEventViewHolder
import drug.vokrug.config.Config
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.PhotoChangedEvent
import drug.vokrug.objects.system.StatusChangedEvent
import drug.vokrug.objects.system.events.BadgeAddedEvent
import drug.vokrug.objects.system.events.BadgePriceChangedEvent
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.objects.system.events.FriendshipEvent
import drug.vokrug.objects.system.events.MultipleFriendshipEvents
import drug.vokrug.objects.system.events.PhotoInAlbumEvent
import drug.vokrug.objects.system.events.PhotoUploadEvent
import drug.vokrug.objects.system.events.PresentFriendEvent
import drug.vokrug.objects.system.events.PresentNewEvent
import drug.vokrug.objects.system.events.PresentPromoEvent
import drug.vokrug.objects.system.events.StickerPromoEvent
import drug.vokrug.objects.system.events.UserChangedBadgeEvent
import drug.vokrug.uikit.recycler.ViewHolder

class EventListAdapter(context: Context?, private val presenter: IEventViewHolderPresenter) : AdsAdapter<Event>(context, "events") {

    /**
     * These values must stay distinct from each other, because both factory methods branch on
     * them. STATUS_TYPE, UNKNOWN_TYPE and STATUS_INPUT are public, while the rest are used only
     * inside this class.
     */
    companion object {
        private const val PHOTO_TYPE = 10
        private const val FRIEND_TYPE_MULTIPLE = 11
        private const val FRIEND_TYPE_SINGLE = 12
        private const val FRIEND_TYPE_DOUBLE = 35
        private const val PHOTO_ALBUM_TYPE = 13
        private const val BADGE_FRIEND_TYPE = 14
        private const val BADGE_PROMO_NEW = 16
        private const val BADGE_PROMO_PRICE = 17
        private const val PRESENT_FRIEND_TYPE = 20
        private const val PRESENT_NEW = 22
        private const val PRESENT_PROMO = 23
        private const val STICKER_NEW = 30
        private const val STICKER_PROMO = 31
        private const val POST_TEXT_TYPE = 32
        private const val POST_PHOTO_TYPE = 33
        private const val PHOTO_UPLOAD_TYPE = 34

        const val STATUS_TYPE = 1
        const val UNKNOWN_TYPE = -10
        const val STATUS_INPUT = -6
    }

    /**
     * This is fixed to false, so friendship events are typed by getOldFriendshipViewHolderType.
     * FRIEND_TYPE_MULTIPLE then builds the imagery holder, not the carousel holder.
     */
    private val isCarouselEnabled = false
    /**
     * This initializer calls the presenter's use cases, so the presenter must be able to answer
     * config and user queries when the adapter is constructed.
     */
    private val friendshipEventsConfig: FriendshipEventConfig = getFriendshipEventConfig()
    /**
     * This must stay declared after friendshipEventsConfig, because property initializers run in
     * declaration order.
     */
    private val friendshipTimeInterval: Long = friendshipEventsConfig.eventsIntervalMs

    /**
     * viewType comes from getRealDataItemViewType. UNKNOWN_TYPE and any value not listed fall to
     * the else branch and produce a hidden empty holder.
     */
    override fun createRealDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        return when (viewType) {
            PHOTO_TYPE -> PhotoEventViewHolder(viewFactory.inflate(R.layout.view_event_photo, parent, false), presenter)
            FRIEND_TYPE_MULTIPLE -> if (isCarouselEnabled) {
                FriendshipMultipleEventsViewHolder(viewFactory.inflate(R.layout.view_event_friendship_multiple, parent, false), presenter, true, friendshipEventsConfig)
            } else {
                FriendshipImageryEventViewHolder(viewFactory.inflate(R.layout.view_event_friendship_imagery, parent, false), presenter)
            }
            FRIEND_TYPE_SINGLE -> FriendshipSingleEventViewHolder(viewFactory.inflate(R.layout.view_event_friendship_single, parent, false), presenter)
            PHOTO_ALBUM_TYPE -> PhotoAlbumEventViewHolder(viewFactory.inflate(R.layout.view_event_photo, parent, false), presenter)
            BADGE_FRIEND_TYPE -> BadgeFriendEventViewHolder(viewFactory.inflate(R.layout.view_event_badge_friend, parent, false), presenter)
            BADGE_PROMO_NEW, BADGE_PROMO_PRICE -> {
                // Both badge promo types share one layout choice. Only the content key passed to
                // the holder tells them apart.
                val newContentKey = if (viewType == BADGE_PROMO_NEW) "events.promo_new" else "events.promo_price"
                // The flag is read each time a holder is created, so a change takes effect only
                // for holders created after it.
                if (Config.COMPACT_BADGE_PROMO.boolean) {
                    BadgePromoCompactEventViewHolder(viewFactory.inflate(R.layout.view_event_badge_promo_compact, parent, false), newContentKey, presenter)
                } else {
                    BadgePromoEventViewHolder(viewFactory.inflate(R.layout.view_event_badge_promo, parent, false), newContentKey, presenter)
                }
            }
            // PRESENT_PROMO and PRESENT_NEW inflate the same layout. They differ only in the
            // boolean, which is true here and false for PRESENT_NEW.
            PRESENT_PROMO -> PresentPromoEventViewHolder(viewFactory.inflate(R.layout.view_event_present_promo, parent, false), true, presenter)
            PRESENT_NEW -> PresentPromoEventViewHolder(viewFactory.inflate(R.layout.view_event_present_promo, parent, false), false, presenter)
            PRESENT_FRIEND_TYPE -> PresentFriendEventViewHolder(viewFactory.inflate(R.layout.view_event_present_friend, parent, false), presenter)
            // STICKER_NEW and STICKER_PROMO build identical holders. Keeping two type values still
            // stops RecyclerView from reusing one kind's holder for the other.
            STICKER_NEW -> StickerPromoEventViewHolder(viewFactory.inflate(R.layout.view_event_sticker_promo, parent, false), presenter)
            STICKER_PROMO -> StickerPromoEventViewHolder(viewFactory.inflate(R.layout.view_event_sticker_promo, parent, false), presenter)
            POST_TEXT_TYPE -> TextPostEventViewHolder(viewFactory.inflate(R.layout.view_event_post, parent, false), presenter)
            POST_PHOTO_TYPE -> PhotoPostEventViewHolder(viewFactory.inflate(R.layout.view_event_post, parent, false), presenter)
            PHOTO_UPLOAD_TYPE -> PhotoUploadEventViewHolder(viewFactory.inflate(R.layout.view_event_photo_upload, parent, false), presenter)
            // FRIEND_TYPE_DOUBLE uses the same holder class as the carousel branch of
            // FRIEND_TYPE_MULTIPLE, but passes false instead of true.
            FRIEND_TYPE_DOUBLE -> FriendshipMultipleEventsViewHolder(viewFactory.inflate(R.layout.view_event_friendship_multiple, parent, false), presenter, false, friendshipEventsConfig)
            STATUS_TYPE -> StatusEventViewHolder(viewFactory.inflate(R.layout.view_event_status, parent, false), presenter)
            else -> getEmptyViewHolder(parent.context)
        }
    }

    /**
     * The item at the position is cast to ListWithAdsItem, so any other item type throws
     * ClassCastException. An item whose data is null throws IllegalArgumentException. The `is`
     * checks run top to bottom and the first match wins, so if event classes inherit from one
     * another, moving a branch changes the type chosen.
     */
    override fun getRealDataItemViewType(position: Int): Int {
        val listWithAdsItem = data[position] as ListWithAdsItem
        val realObject = listWithAdsItem.data
        if (realObject != null) {
            return when (realObject) {
                is PhotoChangedEvent -> PHOTO_TYPE
                is PhotoInAlbumEvent -> PHOTO_ALBUM_TYPE
                is FriendshipEvent -> if (isCarouselEnabled) getFriendshipViewHolderType(realObject) else getOldFriendshipViewHolderType(realObject)
                is StatusChangedEvent -> STATUS_TYPE
                is BadgePriceChangedEvent -> BADGE_PROMO_PRICE
                is UserChangedBadgeEvent -> BADGE_FRIEND_TYPE
                is BadgeAddedEvent -> BADGE_PROMO_NEW
                is PresentPromoEvent -> PRESENT_PROMO
                is PresentNewEvent -> PRESENT_NEW
                is PresentFriendEvent -> PRESENT_FRIEND_TYPE
                is StickerPromoEvent -> if (realObject.newPack) STICKER_NEW else STICKER_PROMO
                is ContentPostEvent -> when (realObject.contentType) {
                    // A content post whose type is neither TEXT nor IMAGE becomes UNKNOWN_TYPE and
                    // is rendered by the empty holder.
                    ContentPostEvent.ContentType.TEXT -> POST_TEXT_TYPE
                    ContentPostEvent.ContentType.IMAGE -> POST_PHOTO_TYPE
                    else -> UNKNOWN_TYPE
                }
                is PhotoUploadEvent -> PHOTO_UPLOAD_TYPE
                else -> UNKNOWN_TYPE
            }
        } else {
            throw IllegalArgumentException("Position should match only data items!")
        }
    }

    /**
     * Only STATUS_INPUT gets a real header. The 0 that getHeaderItemViewType returns for other
     * positions falls to the empty holder.
     */
    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        return when (viewType) {
            STATUS_INPUT -> StatusInputViewHolder(viewFactory.inflate(R.layout.view_status_input, parent, false))
            else -> getEmptyViewHolder(parent.context)
        }
    }

    /**
     * Exactly one header, and getHeaderItemViewType maps it to STATUS_INPUT at header position 0.
     */
    override fun getHeaderCount(): Int {
        return 1
    }

    override fun getHeaderItemViewType(position: Int): Int {
        return if (position == 0) STATUS_INPUT else 0
    }

    private fun getOldFriendshipViewHolderType(friendshipEvent: FriendshipEvent): Int {
        // The right side is true when otherUser is null, when isMale is null, or when isMale is
        // true. For example, with sex true and isMale false, the comparison is false == true,
        // which gives FRIEND_TYPE_MULTIPLE. With sex true and otherUser null, it gives
        // FRIEND_TYPE_SINGLE.
        return if (presenter.userUseCases.sharedCurrentUser.sex == (friendshipEvent.otherUser?.isMale != false))
            FRIEND_TYPE_SINGLE
        else
            FRIEND_TYPE_MULTIPLE
    }

    /**
     * For a MultipleFriendshipEvents, 3 or more events give FRIEND_TYPE_MULTIPLE, exactly 2 give
     * FRIEND_TYPE_DOUBLE, and 0 or 1 give FRIEND_TYPE_SINGLE. Any other FriendshipEvent is single.
     */
    private fun getFriendshipViewHolderType(friendshipEvent: FriendshipEvent): Int {
        return if (friendshipEvent is MultipleFriendshipEvents) {
            when {
                friendshipEvent.eventsList.size > 2 -> FRIEND_TYPE_MULTIPLE
                friendshipEvent.eventsList.size == 2 -> FRIEND_TYPE_DOUBLE
                else -> {
                    FRIEND_TYPE_SINGLE
                }
            }
        } else {
            FRIEND_TYPE_SINGLE
        }
    }

    /**
     * The fallback order is as follows. If the JSON is missing, or its default is null, a fresh
     * FriendshipEventConfig() is used. When enabled is true, the per-user config parsed for
     * currentUserId replaces it unless that result is null. When enabled is false or null, the
     * default is returned.
     */
    private fun getFriendshipEventConfig(): FriendshipEventConfig {
        val abTestConfig = presenter.configUseCases.getJson(Config.FRIENDSHIP_EVENTS_CAROUSEL, FriendshipEventABTestConfig::class.java)
        val default = abTestConfig?.default ?: FriendshipEventConfig()
        if (abTestConfig?.enabled == true) {
            val newConfig = Config.FRIENDSHIP_EVENTS_CAROUSEL.parseABConfig(FriendshipEventConfig::class.java)?.getConfig(presenter.userUseCases.currentUserId)
            return newConfig ?: default
        }
        return default
    }

    /**
     * The view is GONE, so items with unhandled types take up no space. bind ignores its argument,
     * so binding any object does nothing.
     */
    private fun getEmptyViewHolder(context: Context): ViewHolder<Any> {
        val view = View(context).apply {
            visibility = View.GONE
        }
        return object : ViewHolder<Any>(view) {
            override fun bind(obj: Any?) {}
        }
    }

    /**
     * This rebinds adapter position 0 so the status input header redraws. It relies on the one
     * header sitting before all data and ad rows.
     */
    fun updateStatusInput() {
        notifyItemChanged(0)
    }
}

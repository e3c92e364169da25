/*
 * Row state for one paid list entry, with the item's type and currency, the sender and optional
 * display extras such as photo, texts and a background resource.
 */
package drug.vokrug.video.presentation.paid

import drug.vokrug.videostreams.VideoStreamPaid

/**
 * giftId may be null and multiplier defaults to 1; incomeTime and showingTime have no defaults, so
 * every caller must supply both.
 */
data class PaidItemViewState(val id: Long,
                             val giftId: Long?,
                             val type: VideoStreamPaid.Type,
                             val userId: Long,
                             val nick: String,
                             val currency: VideoStreamPaid.Currency,
                             val userPhotoId: Long? = null,
                             val giftTypeText: String? = null,
                             val fromUserText: CharSequence? = null,
                             val resBg: Int? = null,
                             val multiplier: Int = 1,
                             val incomeTime: Long,
                             val showingTime: Long)

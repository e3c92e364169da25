/*
 * Carries a notice being composed: where it goes, which notice it replies to, its cost, template
 * content and purchase type.
 */
package drug.vokrug.broadcast

import drug.vokrug.billing.PurchaseType

data class NoticeDraft(val regionCode: String,
                       val themeCode: String,
                       val repliedNoticeId: Long,
                       val cost: Long,
                       val liveTemplate: LiveTemplate,
                       val purchaseType: PurchaseType)

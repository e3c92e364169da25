/*
 * Closed set of reasons a user can be reported for. Because the class is sealed, a when over it
 * can cover every case without an else branch.
 */
package drug.vokrug.activity.moderation.complaintactions.domain

sealed class ComplaintReason {
    object Ads : ComplaintReason()
    object Fraud : ComplaintReason()
    object DrugsAds : ComplaintReason()
    object ObsceneContent : ComplaintReason()
}

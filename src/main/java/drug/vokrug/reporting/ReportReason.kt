/*
 * Lists report reasons, each with a fixed numeric id from 0 to 7.
 */
package drug.vokrug.reporting

enum class ReportReason(val id: Long) {
    ADS(0),
    ABUSIVE_BEHAVIOR(1),
    ADS_DRUGS(2),
    OBSCENE_CONTENT(3),
    OTHER(4),
    FRAUD(5),
    PHONE_OR_ADDRESS(6),
    @Suppress("unused")
    ABSENT(7)
}

/*
 * Partner kinds, each tagged with a fixed numeric id.
 */
package drug.vokrug.partnercontent

enum class PartnerType constructor(val id: Long) {
    UNKNOWN(0L),
    APPODEAL(1L);

}

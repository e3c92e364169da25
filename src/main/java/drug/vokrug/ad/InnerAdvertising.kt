/*
 * Holds one inner ad, with its texts, icon, target URL, weight and display settings.
 */
package drug.vokrug.ad

data class InnerAdvertising(
        val title: String = "",
        val text: String = "",
        val callToAction: String = "",
        val needShowCallToActionAndTitle: Boolean = false,
        val iconId: Long,
        val url: String,
        val weight: Long,
        val showCount: Long = Long.MAX_VALUE,
        val campingId: Long = 0,
        val retargetPackages: List<String> = emptyList(),
        val layoutJson: String? = ""
)

/*
 * Picks distribution and language flavors from a flavor string, falling back to DIRECT and DGVG.
 * The JvmName functions give Java callers the same lookups.
 */
package drug.vokrug

import kotlin.text.contains

val String.distributionFlavor
    get() =
        DistributionFlavor.values().find {
            // Case-insensitive substring match, where the first enum value in declaration order
            // wins.
            this.contains(it.flavor, true)
        } ?: DistributionFlavor.DIRECT

val String.langFlavor
    get() =
        LangFlavor.values().find {
            this.contains(it.flavor, true)
        } ?: LangFlavor.DGVG

@JvmName("distributionFlavorOf")
fun String.getDistributionFlavor() = distributionFlavor

@JvmName("distributionFlavorOfFlavor")
fun getDistributionFlavor(flavor: String) = flavor.distributionFlavor

@JvmName("langFlavorOf")
fun String.getLangFlavor() = langFlavor

@JvmName("langFlavorOfFlavor")
fun getLangFlavor(flavor: String) = flavor.langFlavor

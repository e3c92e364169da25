package drug.vokrug

import kotlin.text.contains

val String.distributionFlavor
    get() =
        DistributionFlavor.values().find {
            this.contains(it.flavor, true)
        } ?: DistributionFlavor.DIRECT

val String.langFlavor
    get() =
        LangFlavor.values().find {
            this.contains(it.flavor, true)
        } ?: LangFlavor.DGVG

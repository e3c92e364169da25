/*
 * Holds the look of an ad item: the title color, whether the button shows, and the button's text,
 * background and stroke colors; validation accepts any values.
 */
package drug.vokrug.system.component.ads.config

import drug.vokrug.config.IJsonConfig

class AdItemAppearanceConfig(
    val titleColor: String = "#FFDD8A00",
    val buttonVisibility: Boolean = true,
    val buttonTextColor: String = "#FFFFFFFF",
    val buttonBgColor: String = "#FF0EB470",
    val buttonStrokeColor: String = "#FF0EB470"
) : IJsonConfig {

    override fun validate(): Boolean = true
}

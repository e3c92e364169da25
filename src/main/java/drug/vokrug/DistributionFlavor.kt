/*
 * Distribution channels, each paired with its lowercase string key.
 */
package drug.vokrug

enum class DistributionFlavor(val flavor: String) {
    MARKET("market"),
    DIRECT("direct"),
    HUAWEI("huawei"),
    XMSTORE("xmstore"),
}

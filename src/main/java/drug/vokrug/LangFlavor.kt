package drug.vokrug

/**
 * flavor holds the lowercase name of each language build.
 */
enum class LangFlavor(val flavor: String) {
    DGVG("dgvg"),
    FRIM("frim")
}

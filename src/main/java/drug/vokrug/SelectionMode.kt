package drug.vokrug

/**
 * DEFFERED counts only the preselected elements, HERE_AND_NOW also the ones picked in the sheet.
 */
enum class SelectionMode {
    DEFFERED,
    HERE_AND_NOW
}

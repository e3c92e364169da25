/*
 * The kind of update prompt that is emitted alongside a target version.
 */
package drug.vokrug.update.domain

enum class UpdateType {
    SOFT, HARD
}

/*
 * Root of the screen actions a presenter emits; being sealed, when-expressions over it can be
 * exhaustive.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

sealed class IScreenAction

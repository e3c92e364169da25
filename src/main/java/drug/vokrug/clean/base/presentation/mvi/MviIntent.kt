package drug.vokrug.clean.base.presentation.mvi

/**
 * Marker of the intent type of an MVI screen.
 */
interface MviIntent

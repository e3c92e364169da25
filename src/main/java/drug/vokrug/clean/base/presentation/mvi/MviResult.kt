package drug.vokrug.clean.base.presentation.mvi

/**
 * Marker of the result type of an MVI screen.
 */
interface MviResult

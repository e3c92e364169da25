package drug.vokrug.clean.base.presentation.mvi

/**
 * Marker of the action type of an MVI screen.
 */
interface MviAction

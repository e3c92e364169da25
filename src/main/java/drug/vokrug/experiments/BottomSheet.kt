/*
 * Declares BottomSheet, a class with no members or behavior.
 */
package drug.vokrug.experiments

class BottomSheet

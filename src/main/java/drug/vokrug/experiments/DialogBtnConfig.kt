/*
 * Holds one configured dialog button: its id, title and action, all strings.
 */
package drug.vokrug.experiments

internal data class DialogBtnConfig(val id: String,
                                    val title: String,
                                    val action: String)

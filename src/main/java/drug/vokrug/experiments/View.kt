/*
 * Describes one view as plain strings: its type, size, placement relative to parent or siblings,
 * margins, text, image source, background, padding and tint. Only type, width and height are
 * non-null. Every other attribute, including id, may be null.
 */
package drug.vokrug.experiments

data class View(val id: String?, val type: String, val layout_width: String, val layout_height: String,
                        val layout_toParent: String?, val layout_toRightOf: String?, val layout_toLeftOf: String?,
                        val layout_toTopOf: String?, val layout_toBottomOf: String?,
                        val layout_marginLeft: String?, val layout_marginTop: String?, val layout_marginRight: String?, val layout_marginBottom: String?,
                        val text: String?, val textSize: String?, val textColor: String?,
                        val src: String?, val bg: String?, val paddingLeft: String?,
                        val paddingTop: String?, val paddingRight: String?, val paddingBottom: String?,
                        val tint: String?)

/*
 * Writes each value it is invoked with into the given TextView's text.
 */
package drug.vokrug.video

import android.widget.TextView

class TextSetter5(private val view: TextView): (CharSequence) -> Unit{
    override fun invoke(text: CharSequence) {
        view.text = text
    }
}

package drug.vokrug.uikit.widget.keyboard

import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.ImageView
import drug.vokrug.InputParams
import drug.vokrug.uikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The chat sets the panel with the newer named parameters: maxTextRows caps the rows of the text, and
 * sendButtonEnabled = false (MTT on) keeps the send button off whatever is typed.
 */
@RunWith(RobolectricTestRunner::class)
class MessagePanelChatParamsTest {

    @Test
    fun rowLimitAndSendButtonSwitch() {
        val panel = MessagePanel(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null)
        panel.setParams(inputParams = InputParams.MULTILINE_TEXT, minTextRows = 1, maxTextRows = 2, maxLines = 4)
        val input = panel.findViewById<EditText>(R.id.input)
        val send = panel.findViewById<ImageView>(R.id.btn_main_action)

        input.setText("a\nb")
        input.text.append("\nc")
        assertEquals("a\nb", input.text.toString())
        assertTrue(send.isEnabled)

        panel.setParams(sendButtonEnabled = false)
        input.setText("hello")
        assertFalse(send.isEnabled)
        panel.setParams(sendButtonEnabled = true)
        assertTrue(send.isEnabled)
    }
}

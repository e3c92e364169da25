package drug.vokrug.broadcast

import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.ImageView
import drug.vokrug.InputParams
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The wall's custom notice is typed into a MessagePanel with the limits that CustomWallMessageFragment
 * sets (1 to 140 characters after trimming): a blank notice can't be sent, a longer one is cut to 140.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeInputRulesTest {

    @Test
    fun blankNoticeIsRefusedAndLongOneCut() {
        val panel = MessagePanel(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null)
        panel.setParams(InputParams.MULTILINE_TEXT, hashSetOf(), 1, 140, 4, null, null, true, false, true)
        val sent = panel.eventFlow.filter { it.first == MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK }.test()
        val input = panel.findViewById<EditText>(R.id.input)
        val send = panel.findViewById<ImageView>(R.id.btn_main_action)

        input.setText("   ")
        assertFalse(send.isEnabled)
        input.setText("x".repeat(141))
        assertEquals(140, input.text.length)

        input.setText("  hello wall ")
        assertTrue(send.isEnabled)
        send.performClick()
        assertEquals(listOf("hello wall"), sent.values().map { it.second })
    }
}

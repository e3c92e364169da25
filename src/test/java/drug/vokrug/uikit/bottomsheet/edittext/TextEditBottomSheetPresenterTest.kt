/*
 * Drives the presenter through a dynamic-proxy view that records each call's name and first
 * argument and answers `getText` with `typed`. A smiles component that returns null for everything
 * fills the other dependency. The test checks that start shows the opening text, that stop keeps
 * the edit so the next start shows it, and that sending flags whether the text differs from the
 * opening one.
 */
package drug.vokrug.uikit.bottomsheet.edittext

import android.os.Bundle
import drug.vokrug.emoticon.ISmilesComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The edit sheet reports whether the sent text differs from the one it opened with, and keeps an unsent edit across a stop. */
@RunWith(RobolectricTestRunner::class)
class TextEditBottomSheetPresenterTest {

    @Test
    fun sentTextIsFlaggedChangedOnlyWhenItDiffersAndAnEditSurvivesAStop() {
        val calls = mutableListOf<Pair<String, Any?>>()
        var typed = ""
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITextEditBottomSheetView::class.java)) { _, method, args ->
            calls += method.name to args?.firstOrNull()
            if (method.name == "getText") typed else null
        } as ITextEditBottomSheetView
        val arguments = Bundle().apply { putString(TextEditBottomSheet.BUNDLE_TEXT, "Anna") }
        val smiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISmilesComponent::class.java)) { _, _, _ -> null } as ISmilesComponent
        val presenter = TextEditBottomSheetPresenter(arguments, smiles).apply { setView(view) }

        presenter.onStart()
        assertEquals("Anna", calls.single { it.first == "setText" }.second)
        typed = "Ann"
        presenter.onStop()
        // Clears the log, so `single` finds just the second start's `setText`; it throws on none
        // or on several.
        calls.clear()
        presenter.onStart()
        assertEquals("Ann", calls.single { it.first == "setText" }.second)

        presenter.clickOnSendBtn("Anna")
        presenter.clickOnSendBtn("Annie")
        // The flag compares with the opening "Anna", not the kept edit "Ann": "Anna" gives false
        // and "Annie" gives true.
        assertEquals(listOf(Pair("Anna", false), Pair("Annie", true)), calls.filter { it.first == "emitResult" }.map { it.second })
    }
}

/*
 * Shows a choice dialog's layout in an AppCompat activity that carries the app theme, with its
 * title, description and button texts filled in. It then reads the theme's colorPrimary, checks
 * that it is the expected orange and that the primary button's enabled tint is that same colour,
 * and saves the drawn window as a PNG. The shared `screenshot` helper writes a laid-out view's
 * current drawing to disk.
 */
package drug.vokrug.uikit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import drug.vokrug.uikit.databinding.DialogFragmentChoiceBindingImpl
import drug.vokrug.uikit.databinding.DialogFragmentChoiceTextContentBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app theme styles the Material widgets of a screen: a choice dialog's buttons are filled with
 * the theme's primary colour. The rendered screen is kept in target/screenshots to look at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ThemedScreenTest {

    @Test
    fun materialButtonsTakeThePrimaryColourOfTheTheme() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on the activity before `setup()` runs its creation, so the later
        // inflations and the action bar resolve the app theme's attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The throwaway FrameLayout only supplies layout params for the root's layout attributes;
        // with attachToRoot false the view is not added to it.
        val root = activity.layoutInflater.inflate(R.layout.dialog_fragment_choice, FrameLayout(activity), false)
        val binding = DialogFragmentChoiceBindingImpl(null, root)
        binding.title.text = "Download the game?"
        val content = activity.layoutInflater.inflate(R.layout.dialog_fragment_choice_text_content, binding.container, false)
        DialogFragmentChoiceTextContentBindingImpl(null, content).description.text = "The game takes 120 MB. Download it over Wi-Fi."
        binding.container.addView(content)
        binding.primaryButton.text = "Download"
        binding.secondaryButton.text = "Not now"
        activity.setContentView(root)
        activity.supportActionBar?.title = "Games"
        // Runs the queued layout and posted work, so the views have their sizes before the checks
        // and the drawing.
        shadowOf(Looper.getMainLooper()).idle()

        // Index 0 is the only requested attribute; 0 is returned if the theme lacks it, and the
        // TypedArray is recycled once the colour is read.
        val primary = activity.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimary))
            .run { getColor(0, 0).also { recycle() } }
        assertEquals(0xFFFF7A1F.toInt(), primary)
        // Picks the tint for the enabled state from the button's tint list; `!!` fails the test if
        // the button has no tint list at all.
        assertEquals(primary, binding.primaryButton.backgroundTintList!!.getColorForState(intArrayOf(android.R.attr.state_enabled), 0))

        screenshot(activity.window.decorView, "themed-screen.png")
    }

}

/** Draws [view] into target/screenshots/[name] and returns that file. */
internal fun screenshot(view: View, name: String): File {
    // Uses the view's current size: a view that is not yet laid out has width 0, and
    // `createBitmap` throws for it.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // The relative path resolves against the working directory, and `mkdirs` creates the folder
    // when it is missing.
    val file = File("target/screenshots", name).apply { parentFile!!.mkdirs() }
    // PNG is lossless, so the quality argument has no effect; `use` closes the stream even if
    // compressing throws.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

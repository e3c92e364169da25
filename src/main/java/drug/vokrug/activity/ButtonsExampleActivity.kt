/*
 * Screen showing the buttons example layout, with one button that flips the app-wide night mode
 * between light and dark.
 */
package drug.vokrug.activity

import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.android.material.button.MaterialButton

import drug.vokrug.R

class ButtonsExampleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buttons_example)

        findViewById<MaterialButton>(R.id.theme_switcher).setOnClickListener {
            val newMode = when {
                // Masks uiMode down to its night bits; only an explicit "not night" switches to
                // dark, so night or undefined both switch to light.
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO -> {
                    AppCompatDelegate.MODE_NIGHT_YES
                }
                else -> {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            }
            // Sets the process-wide default, so AppCompat recreates running activities in the new
            // mode.
            AppCompatDelegate.setDefaultNightMode(newMode)
        }
    }
}

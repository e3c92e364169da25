/*
 * Screen that only displays the theme example layout, with no logic or state of its own.
 */
package drug.vokrug.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.R

class ThemeExampleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_example)
    }
}

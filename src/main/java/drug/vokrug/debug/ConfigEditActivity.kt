/*
 * Lets a user edit the text of one Config, then save it as a local override or drop the override.
 * start() serializes the Config into the intent, onCreate reads it back into cfg and fills the
 * editor, and the options menu commits or resets it through Config's local-config calls before
 * finishing. A custom text-selection menu offers a one-tap swap between true and false near the
 * selection.
 */
package drug.vokrug.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import drug.vokrug.R
import drug.vokrug.config.Config
import java.io.Serializable

class ConfigEditActivity: AppCompatActivity() {

    lateinit var cfg: Config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_config_edit)

        // Only works when launched through start(), which puts the Config under this same key; any
        // other intent fails the cast.
        cfg = intent.getSerializableExtra(cfgExtra) as Config

        findViewById<EditText>(R.id.editor).setText(cfg.string)
        findViewById<EditText>(R.id.editor).customSelectionActionModeCallback = object : ActionMode.Callback{
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                menu.clear()
                val text = findViewById<EditText>(R.id.editor).text.toString()
                val selectionStart = findViewById<EditText>(R.id.editor).selectionStart
                val selectionEnd = findViewById<EditText>(R.id.editor).selectionEnd
                // Clearing the menu removes the default selection actions, and each literal found
                // near the selection gets an item labelled with its opposite. For text "a=true"
                // with selection 2..6, "true" is searched from max(0, 2-4)=0 and found at 2, and 2
                // <= min(6, 6+4)=6, so a "false" item appears.
                mapOf("false" to "true", "true" to "false").forEach { (from, to) ->
                    val index = text.indexOf(from, Math.max(0, selectionStart - from.length), false)
                    if (index >= 0 && index <= Math.min(text.length, selectionEnd + from.length)) {
                        menu.add(to).setOnMenuItemClickListener {
                            findViewById<EditText>(R.id.editor).setText(text.replaceRange(index, index + from.length, to))
                            mode.finish()
                            true
                        }
                    }
                }
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return true
            }

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode) {

            }

        }

        supportActionBar?.title = cfg.confKey
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 0, 0, "Save").setIcon(R.drawable.ic_auth_photo_ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 1, 1, "Restore defaults").setIcon(R.drawable.ic_delete_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                val text = findViewById<EditText>(R.id.editor).text.toString()
                // Saving text identical to cfg.string removes the local config rather than storing
                // an unchanged copy.
                if (text == cfg.string) {
                    Config.removeLocalConfig(cfg)
                } else {
                    Config.addLocalConfig(cfg, text)
                }
                finish()
            }
            1 -> {
                Config.removeLocalConfig(cfg)
                finish()
            }
            else -> {}
        }
        return true
    }

    companion object {
        private const val cfgExtra = "cfg"

        fun start(config: Config, context: Context) {
            val intent = Intent(context, ConfigEditActivity::class.java)
            intent.putExtra(cfgExtra, config as Serializable)
            context.startActivity(intent)
        }
    }
}

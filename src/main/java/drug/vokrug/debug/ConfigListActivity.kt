/*
 * Shows every Config sorted by key in a list, filtered as the user types in a search field placed
 * in the action bar. Each keystroke refilters the full list by key, ignoring case, and pushes the
 * text into the adapter so rows highlight it; tapping a row opens the editor. Rows are rebound on
 * resume so that values and local-override markers changed in the editor show up.
 */
package drug.vokrug.debug

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.uikit.KeyboardUtils

class ConfigListActivity : AppCompatActivity() {

    lateinit var searchEditText : EditText
    var searchValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_config_editor)

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        val adapter = ConfigAdapter(EqualsDiffUtilItemCallback())
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        adapter.submitList(confList())

        supportActionBar?.title = "Config editor"

        // Built here because onCreateOptionsMenu attaches this same view as the search item's
        // action view, so it must exist before the menu is created.
        searchEditText = EditText(this)
        searchEditText.setLines(1)
        searchEditText.setTextColor(Color.WHITE)
        searchEditText.background = null
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchValue = s?.toString() ?: ""
                adapter.searchValue = searchValue
                adapter.submitList(confList().filter { it.confKey.contains(searchValue, true) })
                // DiffUtil leaves unchanged items alone, so this forces every row to rebind with
                // the new highlight.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

    private fun confList() = Config.values().asList().sortedBy { it.confKey }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 0, 0, "Search").setActionView(searchEditText).setIcon(R.drawable.ic_search)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
                .setOnActionExpandListener(object : MenuItem.OnActionExpandListener{
                    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                        searchEditText.requestFocus()
                        // The short delay lets the expanded view take focus before the keyboard is
                        // requested.
                        searchEditText.postDelayed({KeyboardUtils.showKeyboard(searchEditText)}, 100)
                        return true
                    }

                    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                        // Collapsing the search closes the whole screen rather than just clearing
                        // the filter.
                        finish()
                        return true
                    }
                })
        return true
    }

    override fun onResume() {
        super.onResume()
        val adapter = findViewById<RecyclerView>(R.id.recycler).adapter
        // Rebinds every row so that edits made in ConfigEditActivity appear after returning here.
        adapter?.notifyItemRangeChanged(0, adapter.itemCount)
    }
}

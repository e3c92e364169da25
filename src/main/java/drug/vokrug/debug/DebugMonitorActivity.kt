/*
 * Builds a debug screen whose widgets mirror values kept in DebugMonitorState. onCreate makes one
 * state object, and each setup step loads a stored value into a widget before attaching a listener
 * that writes the user's change back. Other controls open the config and example screens, clear
 * image caches, or restart the app.
 */
package drug.vokrug.debug

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SimpleAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import drug.vokrug.R
import drug.vokrug.activity.ButtonsExampleActivity
import drug.vokrug.activity.ThemeExampleActivity
import drug.vokrug.activity.settings.MainPreferenceFragment
import drug.vokrug.dagger.Components

class DebugMonitorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_monitor)

        // This one state instance is shared by every listener below, and its properties read and
        // write preferences directly.
        val state = DebugMonitorState(this)
        findViewById<TextView>(R.id.config_editor).setOnClickListener {
            startActivity(Intent(this, ConfigListActivity::class.java))
        }

        // The stored value is applied before the listener is attached, so filling in the switch
        // does not trigger the restart below.
        findViewById<SwitchCompat>(R.id.server_choice).isChecked = state.serverChoice
        findViewById<SwitchCompat>(R.id.server_choice).setOnCheckedChangeListener { _, selected ->
            state.serverChoice = selected
            // The choice is saved first, so it is already in preferences when the restart happens.
            MainPreferenceFragment.restartApp(this)
        }

        // Read once at creation and not refreshed while the screen stays open.
        findViewById<TextView>(R.id.server_state).text = "Last login attempt: " +
                Components.getAppClientComponent().clientComponent.lastConnectAttemptAddressUnresolved

        findViewById<TextView>(R.id.clear_image_caches).setOnClickListener {
            Components.getImageUseCases().clearCaches()
            Toast.makeText(this, "done %)", Toast.LENGTH_SHORT).show()
        }
        setupLocationView(state = state)

        findViewById<AppCompatButton>(R.id.btn_theme_test).setOnClickListener {
            startActivity(Intent(this, ThemeExampleActivity::class.java))
        }

        findViewById<AppCompatButton>(R.id.btn_buttons_test).setOnClickListener {
            startActivity(Intent(this, ButtonsExampleActivity::class.java))
        }

        setupCasinoServers(state = state)
    }

    private fun setupCasinoServers(state: DebugMonitorState) {
        // List order sets the spinner positions, so the selection index and servers[position]
        // below agree only while the adapter uses this same list.
        val servers = with(DebugMonitorState) { listOf(PROD, STAGE01, STAGE02,
            DEV01, DEV02, DEV03, DEV04, DEV05, DEV06) }

        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, servers)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        findViewById<AppCompatSpinner>(R.id.casino_servers).adapter = adapter
        // indexOf gives -1 when the stored string is not in the list.
        findViewById<AppCompatSpinner>(R.id.casino_servers).setSelection(servers.indexOf(state.casinoServer))

        findViewById<AppCompatSpinner>(R.id.casino_servers).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?,
                                            position: Int, id: Long) {
                    val server = servers[position]
                    state.casinoServer = server

                    Toast.makeText(this@DebugMonitorActivity, "$server selected!", Toast.LENGTH_SHORT).show()
                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {
                }
            }

        findViewById<SwitchCompat>(R.id.casino_sandbox).isChecked = state.casinoSandbox
        findViewById<SwitchCompat>(R.id.casino_sandbox).setOnCheckedChangeListener { _, selected ->
            state.casinoSandbox = selected
        }
    }

    /**
     * Offers location-sending intervals in milliseconds and saves the chosen one as a Long.
     */
    private fun setupLocationView(state: DebugMonitorState) {
        // sortedMapOf orders entries by key, so rows appear as -1 (default), 5000, 60000 and
        // 600000, where 10 * 60 * 1000 = 600000 for ten minutes.
        val data = sortedMapOf<Long, String>(
            Pair(-1L, "Default location sending"),
            Pair((5 * 1000).toLong(), "Location sending each 5 sec"),
            Pair((60 * 1000).toLong(), "Location sending each 1 min"),
            Pair((10 * 60 * 1000).toLong(), "Location sending each 10 min")
        )

        // Each row map gives SimpleAdapter its caption for text1 and keeps time for lookup and
        // saving.
        val mapArray = data.map { mapOf(Pair("time", it.key), Pair("caption", it.value)) }
        val mAdapter = SimpleAdapter(
            this, mapArray,
            android.R.layout.simple_spinner_item,
            arrayOf("caption"), intArrayOf(android.R.id.text1)
        )

        findViewById<AppCompatSpinner>(R.id.location_sending).adapter = mAdapter
        // Finds the row whose time equals the stored value, so the stored default of -1 selects
        // position 0.
        findViewById<AppCompatSpinner>(R.id.location_sending).setSelection(
            mapArray.indexOfFirst { it["time"] == state.locationSending }
        )
        findViewById<AppCompatSpinner>(R.id.location_sending).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The row is read back from the adapter, and a value is saved only when the
                    // row has a Long under time.
                    val item = parent?.adapter?.getItem(position) as Map<*, *>?
                    (item?.get("time") as Long?)?.let {
                        state.locationSending = it
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }
}

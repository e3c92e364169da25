/*
 * Shows a searchable city list for GeoFilterPresenter and implements the view interface it drives.
 * Typed text and clicks on items or geo buttons go to the presenter. The presenter pushes back
 * list data, loader and empty-state visibility, texts and the search input. Because the presenter
 * may be null, every call to it is a safe call and is skipped when no presenter exists.
 */
package drug.vokrug.geofilter.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.setVisibility
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.geofilter.presentation.adapter.GeoFilterAdapter
import drug.vokrug.uikit.l10n.LocalizedTextView

class GeoFilterFragment : DaggerBaseCleanFragment<IGeoFilterCleanView, GeoFilterPresenter?>(), IGeoFilterCleanView {
    enum class GeoFilterType(val value: Int) {
        PROFILE(0),
        SEARCH(1);
    }

    private lateinit var adapter: GeoFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter belongs to the fragment, not to a view, so each view created later reuses
        // it. Item clicks go to itemClicked and are dropped while there is no presenter.
        adapter = GeoFilterAdapter { getPresenter()?.itemClicked(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_city_geo_record_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The detect-geo button and the empty-state button both trigger the same turnOnGeo action.
        requireView().findViewById<View>(R.id.geo_button).setOnClickListener { getPresenter()?.turnOnGeo() }
        requireView().findViewById<View>(R.id.empty_button).setOnClickListener { getPresenter()?.turnOnGeo() }
        requireView().findViewById<RecyclerView>(R.id.city_list).adapter = adapter
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.city_list).layoutManager = layoutManager
        // Without a presenter, the hint falls back to an empty string.
        requireView().findViewById<EditText>(R.id.search_input).setHint(getPresenter()?.getQueryHint() ?: "")
        requireView().findViewById<EditText>(R.id.search_input)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // This checks that the view still exists, because requireView would throw
                        // once it is gone. The field's full current text is sent rather than the
                        // changed slice.
                        if (s != null && getView()?.findViewById<View>(R.id.search_input) != null) {
                            getPresenter()?.onQueryTextChange(requireView().findViewById<EditText>(R.id.search_input).text.toString())
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
        // A failed image decode is only logged, and the rest of the screen stays usable without
        // the picture.
        try {
            requireView().findViewById<ImageView>(R.id.search_empty).setImageResource(R.drawable.search_empty)
        } catch (e: OutOfMemoryError) {
            // The empty-state image may fail to decode on low-memory devices
            CrashCollector.logException(e)
        }
    }

    /**
     * These setters use requireView, so the presenter may call them only while the fragment's view
     * exists.
     */
    override fun setVisibleDetectGeoButton(visible: Boolean) {
        setVisibility(requireView().findViewById(R.id.geo_button), visible)
    }

    override fun setVisibleEmptyState(visible: Boolean) {
        setVisibility(requireView().findViewById(R.id.empty), visible)
    }

    override fun setVisibleLoader(visible: Boolean) {
        setVisibility(requireView().findViewById(R.id.loader), visible)
    }

    override fun setEmptyStateText(text: String) {
        requireView().findViewById<LocalizedTextView>(R.id.empty_text).text = text
    }

    override fun setEmptyStateButtonText(text: String) {
        requireView().findViewById<LocalizedTextView>(R.id.empty_button).setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * Each call hands the whole new list to the adapter.
     */
    override fun setData(list: List<ViewGeoRecordInfo>) {
        adapter.submitList(list)
    }

    /**
     * Unlike the other setters, this one does nothing when there is no view. Setting the text also
     * fires the TextWatcher, so the presenter receives onQueryTextChange with this city name.
     */
    override fun setSearchInput(currentCityName: String) {
        val editText = view?.findViewById<EditText>(R.id.search_input)
        editText?.setText(currentCityName)
    }

    companion object {
        const val TAG = "geo_record_info_choose"
    }
}

/*
 * Shows a horizontal, endlessly scrolling strip of user photos with an add button, and acts as the
 * view side of a presenter built from the injected photo-line use cases. Injection in onAttach
 * fills the field that initPresenter reads, onCreate passes the simpleView flag from the arguments
 * to the presenter, and onViewCreated wires the list, its scroll callbacks and the button before
 * asking the presenter for status. The presenter answers through showPhotoLine,
 * updatePhotoLineData and scrollPhotoLineTo. Each of these looks its views up again and does
 * nothing once the view is gone. The presenter is cleared in onDestroy.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.search.R
import drug.vokrug.search.data.entity.PhotoLineItemViewModel
import drug.vokrug.search.domain.IPhotoLineUseCases
import drug.vokrug.search.presentation.presenter.PhotoLinePresenter
import drug.vokrug.search.presentation.view.delegateadapter.PhotoLineItemDelegate
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class PhotoLineFragment : BaseCleanFragment<IPhotoLineView, PhotoLinePresenter?>(), IPhotoLineView {

    /**
     * This lateinit field is read by initPresenter, so reading it before injection has run throws.
     */
    @Inject
    lateinit var photoLineUseCases: IPhotoLineUseCases

    @Inject
    lateinit var userUseCases: IUserUseCases

    companion object {
        @JvmStatic
        var TAG: String = PhotoLineFragment::class.java.simpleName
        /**
         * This key is shared by create, which writes the flag, and onCreate, which reads it back.
         */
        private const val SIMPLE_VIEW = "simple_view"
        /**
         * The flag is stored in the fragment arguments, so it survives when the system recreates
         * the fragment.
         */
        fun create(simpleView: Boolean): PhotoLineFragment {
            val args = Bundle().apply {
                putBoolean(SIMPLE_VIEW, simpleView)
            }
            return PhotoLineFragment()
                .apply { arguments = args }
        }
    }

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach, so they are set before any base-class setup
        // that follows.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): PhotoLinePresenter? {
        return PhotoLinePresenter(photoLineUseCases)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_photo_line, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the presenter keeps its own default, and with a null presenter the
        // flag is dropped.
        arguments?.let { args ->
            getPresenter()?.simpleView = args.getBoolean(SIMPLE_VIEW)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView?>(R.id.recycler_top_person)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addOnScrollListener(object : EndlessRecyclerViewScrollListener(lifecycleOwner = this@PhotoLineFragment) {
                // Reaching the start asks the presenter for more data with true, and reaching the
                // end asks with false.
                override fun onLoadMoreTop() {
                    getPresenter()?.loadData(true)
                }

                override fun onLoadMoreBottom() {
                    getPresenter()?.loadData(false)
                }

                override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {}
            })

            // The adapter is built with a diff callback and gets the one photo item delegate, and
            // it adds nothing if the conversion gives null.
            view?.findViewById<RecyclerView?>(R.id.recycler_top_person)?.let { recycler ->
                val adapter = CompositeListAdapter<IComparableItem>(DefaultDiffUtilCallback())
                PhotoLineItemDelegate(getLifecycleActivity()).toComparableItemDelegate()?.let { adapter.add(it) }
                recycler.adapter = adapter
            }
        }
        view.findViewById<Button>(R.id.button_add_top_person).setOnClickListener {
            getPresenter()?.onClickAddToPhotoLine()
        }
        // Status is requested only after the list and button are set up, so the view callbacks can
        // find them.
        getPresenter()?.requestPhotoLineStatus()
    }

    override fun showPhotoLine(show: Boolean) {
        // The button shows only in full mode while the line is shown. For example, with simpleView
        // true and show true, the list is visible and the button is gone. A null presenter also
        // hides the button.
        view?.findViewById<Button?>(R.id.button_add_top_person)?.visibility = if (getPresenter()?.simpleView == false && show) View.VISIBLE else View.GONE
        view?.findViewById<RecyclerView?>(R.id.recycler_top_person)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun updatePhotoLineData(data: List<PhotoLineItemViewModel>?) {
        // The adapter is the one set in onViewCreated, and with no view the update is skipped.
        val adapter: CompositeListAdapter<IComparableItem>? = view?.findViewById<RecyclerView?>(R.id.recycler_top_person)?.adapter as CompositeListAdapter<IComparableItem>?
        adapter?.submitList(data)
    }

    override fun scrollPhotoLineTo(position: Int) {
        view?.findViewById<RecyclerView?>(R.id.recycler_top_person)?.smoothScrollToPosition(position)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is cleared after the base class has finished its destroy steps.
        getPresenter()?.clear()
    }
}

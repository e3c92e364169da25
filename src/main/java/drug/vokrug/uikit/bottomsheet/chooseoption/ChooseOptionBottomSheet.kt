/*
 * Bottom sheet fragment that lists choice options and reports the id of the chosen option. The
 * presenter from the Dagger base class drives it through setTitle, setChoiceOptions, setResult and
 * finish, and row taps go back to the presenter's selectItem. Results pass through a
 * PublishProcessor that getResult exposes as a Maybe, which resolves only once the processor
 * completes in onDestroy. show packs the title and options into the arguments bundle and attaches
 * the sheet to the activity.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.ChoiceOption
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.expand
import drug.vokrug.uikit.recycler.ViewHolder

import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

class ChooseOptionBottomSheet : DaggerBaseCleanBottomSheetFragment<IChooseOptionBottomSheetView,
    ChooseOptionBottomSheetPresenter>(), IChooseOptionBottomSheetView {
    
    private lateinit var choiceOptionAdapter: ChoiceOptionAdapter
    private var title: AppCompatTextView? = null
    private var recycler: RecyclerView? = null
    /**
     * The processor does not replay, so getResult must be subscribed before setResult runs;
     * singleElement yields the value only on completion, and a second result makes the Maybe fail
     * instead of emitting.
     */
    private val resultProcessor = PublishProcessor.create<Long>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ModalSheetBottom)
        // The presenter is captured when the adapter is built; if it is null at this point, the
        // adapter gets a null callback and taps do nothing.
        choiceOptionAdapter = ChoiceOptionAdapter(presenter?.let { presenter -> { optionId -> presenter.selectItem(optionId) } })
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.bottomsheet_choose_option, container, false)
        title = root?.findViewById(R.id.title)
        recycler = root?.findViewById<RecyclerView>(R.id.recycler)?.apply {
            adapter = choiceOptionAdapter
            layoutManager = LinearLayoutManager(context)
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // expand() is called only in landscape; in portrait the sheet keeps its default state.
            this@ChooseOptionBottomSheet.expand()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completing the processor lets getResult's Maybe emit the single result, or complete
        // empty if no result was set.
        resultProcessor.onComplete()
    }

    override fun setTitle(text: String?) {
        // A null or empty title hides the view instead of leaving a blank line.
        title?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        title?.text = text
    }
    
    override fun setChoiceOptions(list: List<ChoiceOption>) {
        choiceOptionAdapter.submitList(list)
    }

    override fun setResult(result: Long) {
        resultProcessor.onNext(result)
    }

    override fun finish() {
        dismiss()
    }
    
    fun getResult(): Maybe<Long> {
        return resultProcessor.singleElement()
    }
    
    inner class ChoiceOptionAdapter(
        private val selectItem: ((optionId: Long) -> Unit)?
    ) : ListAdapter<ChoiceOption, ViewHolder<ChoiceOption>>(object : DiffUtil.ItemCallback<ChoiceOption>() {
        /**
         * Rows are matched by id, and only changes to title or icon count as content changes, so a
         * change to any other field does not rebind a row.
         */
        override fun areItemsTheSame(oldItem: ChoiceOption, newItem: ChoiceOption) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ChoiceOption, newItem: ChoiceOption) = (oldItem.title == newItem.title
                && oldItem.icon == newItem.icon)
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ChoiceOption> {
            return ChoiceOptionHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_bottomsheet_choice_option, parent, false), selectItem)
        }

        override fun onBindViewHolder(holder: ViewHolder<ChoiceOption>, position: Int) {
            holder.bind(getItem(position))
        }
    }

    inner class ChoiceOptionHolder(
            private val view: View,
        private val selectItem: ((optionId: Long) -> Unit)?
    ) : ViewHolder<ChoiceOption>(view) {

        /**
         * Null until the first bind, so a tap on an unbound row is ignored.
         */
        private var optionId: Long? = null
        private var icon: ImageView? = null
        private var title: TextView? = null
        
        init {
            view.setOnClickListener {
                optionId?.let { optId ->
                    selectItem?.invoke(optId)
                }
            }
            icon = itemView.findViewById(R.id.icon)
            title = itemView.findViewById(R.id.title)
        }
        
        override fun bind(item: ChoiceOption?) {
            if (item == null) return
            try {
                optionId = item.id
                item.icon?.let { resId ->
                    icon?.visibility = View.VISIBLE
                    icon?.setImageDrawable(AppCompatResources.getDrawable(view.context, resId))
                } ?: run { icon?.visibility = View.GONE }
                title?.text = item.title
            } catch (ex: java.lang.Exception) {
                CrashCollector.logException(ex)
            } catch (ex: OutOfMemoryError) {
                CrashCollector.logException(ex)
            }
        }
    }

    companion object {
        /**
         * Argument keys under which show stores the title and the options array.
         */
        const val BUNDLE_TITLE = "drug.vokrug.uikit.bottomsheet.chooseoption.BUNDLE_TITLE"
        const val BUNDLE_CHOICE_OPTIONS = "drug.vokrug.uikit.bottomsheet.chooseoption.BUNDLE_CHOICE_OPTION"

        @JvmStatic
        @JvmOverloads
        fun show(
            activity: FragmentActivity?, tag: String? = null,
            title: String? = null,
            choiceOptions: Array<ChoiceOption> = emptyArray()
        ): ChooseOptionBottomSheet {
            return ChooseOptionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TITLE, title)
                    putParcelableArray(BUNDLE_CHOICE_OPTIONS, choiceOptions)
                }
                // The sheet is returned even when activity is null, in which case it is never
                // shown; a null tag becomes an empty string.
                activity?.let { show(it.supportFragmentManager, tag ?: "") }
            }
        }
    }
}

package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.uikit.R
import drug.vokrug.uikit.modalactions.ModalActionListener
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.uikit.modalactions.model.ModalAction

abstract class CommandProcessorBasedActionListBottomSheet<ACTION: ModalAction, ARGS: BSArgs> : FloatingBSDialogFragment() {

    private var args: ARGS? = null
    private var listener: ModalActionListener? = null

    /**
     * Метод показа шита. Основная таскча метода - сохранение аргументов внутри шита на случай,
     * если пересоздадимся
     *
     * @param fragmentManager FragmentManager, в котором будет показан шит
     * @param args аргументы, из которых реализация получает заголовок и список действий
     */
    fun show(fragmentManager: FragmentManager, args: ARGS) {
        // Arguments are set before the duplicate check, so this instance holds the args even when
        // show returns early.
        val bundle = Bundle().apply {
            putParcelable(ARGS_PARCELABE_KEY, args)
        }
        arguments = bundle
        // The tag is the concrete class name. Only one sheet of each subclass can be shown per
        // FragmentManager, and a second show call is ignored.
        val fragTag = javaClass.name
        if (fragmentManager.findFragmentByTag(fragTag) != null) {
            return
        }
        super.show(fragmentManager, fragTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BSDialogFragment)
        return inflater.inflate(R.layout.bottomsheet_action_list_command_based, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Args are read from the fragment arguments, so they come back after recreation. They are
        // null if the sheet was shown without this show method, and subclasses then get null in
        // getCaption and getItems.
        args = arguments?.getParcelable(ARGS_PARCELABE_KEY)
        // The listener is the activity-scoped view model. The selection reaches whoever observes
        // it in the activity, not a reference kept by this fragment.
        listener = ViewModelProvider(requireActivity()).get(ModalActionsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title and items are built on every view creation, from the args read in onAttach.
        applyTitle()
        populateItems(view.findViewById<LinearLayout>(R.id.root))
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Проверяет наличие заголовка и, если он задан, ставит его в нужной нам View, иначе - скрывает View
     */
    private fun applyTitle() {
        val caption = getCaption(args)
        if (!caption.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.title).text = caption
        } else {
            requireView().findViewById<TextView>(R.id.title).visibility = View.GONE
        }
    }

    /**
     * Заполняет контейнер с действиями соответствующими вьюхами
     *
     * @param populationRoot ViewGroup, в который будут добавлены все вью
     */
    private fun populateItems(populationRoot: ViewGroup) {
        getItems(args).forEach { item ->
            val view = item.inflateView(populationRoot)
            populationRoot.addView(view)
            // The listener is notified before dismiss. If it is null, the click only closes the
            // sheet.
            view.setOnClickListener {
                listener?.onActionSelected(item.action)
                dismiss()
            }
        }
    }

    /**
     * Метод для ленивого получения заголовка
     *
     * @return заголовок для шита
     */
    protected abstract fun getCaption(args: ARGS?): String?

    /**
     * Метод обязан заполнить список доступных действий
     *
     * @return список доступных действий, хотя бы по одному стандартому [BSActionItem]
     */
    protected abstract fun getItems(args: ARGS?): Array<BSActionItem<ACTION>>

    companion object {
        // The Bundle key under which show stores the args and onAttach reads them.
        const val ARGS_PARCELABE_KEY = "args"
    }
}

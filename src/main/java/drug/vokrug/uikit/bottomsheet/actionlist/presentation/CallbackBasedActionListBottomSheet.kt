package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.BottomSheet
import drug.vokrug.uikit.modalactions.model.ModalAction

abstract class CallbackBasedActionListBottomSheet<ACTION: ModalAction>(ctx: Context) : BottomSheet(ctx) {

    /**
     * Stays null until setCallback is called. With no callback, a click only dismisses the sheet.
     */
    private var callback: ((ACTION) -> Unit)? = null

    /**
     * Метод задает коллбек для обработки выбора пользователем одного из действий
     *
     * @param callback коллбек, куда будет прилетать действие
     */
    fun setCallback(callback: (ACTION) -> Unit) {
        this.callback = callback
    }

    override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val content = inflater.inflate(R.layout.bottomsheet_action_list_callback_based, parent, false)
        parent.addView(content)
        return content
    }

    /**
     * Items are added only if content is a ViewGroup that has a child with id root. Otherwise the
     * sheet shows the title alone and gives no error.
     */
    override fun initContent(content: View) {
        applyTitle()

        (content as? ViewGroup)?.let { viewGroup ->
            viewGroup.findViewById<ViewGroup>(R.id.root)?.let { populateItems(it) }
        }
    }

    /**
     * Проверяет наличие заголовка и, если он задан, ставит его в нужной нам View, иначе - скрывает View
     */
    private fun applyTitle() {
        val caption = getCaption()
        if (!caption.isNullOrEmpty()) {
            findViewById<TextView>(R.id.title).text = caption
        } else {
            findViewById<TextView>(R.id.title).visibility = View.GONE
        }
    }

    /**
     * Заполняет контейнер с действиями соответствующими вьюхами
     *
     * @param populationRoot ViewGroup, в который будут добавлены все вью
     */
    private fun populateItems(populationRoot: ViewGroup) {
        // Each view is added here, so inflateView must return a view with no parent. addView
        // throws if the view already has one.
        getItems().forEach { item ->
            val view = item.inflateView(populationRoot)
            populationRoot.addView(view)
            // The action is passed to the callback before dismissal. A callback set after the
            // click has no effect.
            view.setOnClickListener {
                callback?.invoke(item.action)
                dismiss()
            }
        }
    }

    /**
     * Метод для ленивого получения заголовка
     *
     * @return заголовок для шита
     */
    protected abstract fun getCaption(): String?

    /**
     * Метод обязан заполнить список доступных действий
     *
     * @return список доступных действий, хотя бы по одному стандартому [BSActionItem]
     */
    protected abstract fun getItems(): List<BSActionItem<ACTION>>
}

package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.view.View
import android.view.ViewGroup
import drug.vokrug.uikit.modalactions.model.ModalAction

/**
 * Base for one action row. It keeps the action that a click on the row reports.
 */
abstract class BSActionItem<T : ModalAction> protected constructor(open val action: T) {
    /**
     * Метод инфлейтит вью для действия. Проинфлейченное вью будет добавлено в [ViewGroup] root.
     * Самостоятельно добавлять вью в root НЕ нужно.
     *
     * @return проинфлейченное вью
     */
    abstract fun inflateView(rootViewGroup: ViewGroup): View
}

/*
 * Drives an add-phone screen: it pushes configurable captions to its view when it starts. When
 * linked to an edit-phone presenter, it makes that presenter's validity stream enable or disable
 * the next button and treats its keyboard Done events as next-button clicks. Phone data is read
 * live through a weak link to that presenter. A next click calls the onNextButtonClicked callback
 * either at once or, when needConfirm is set, only from the positive action of a confirmation
 * dialog built from the current number and prefix.
 */
package drug.vokrug.phone.presentation

import com.lannetia.auth.presentation.CellConfirmDialog
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.phone.domain.PhoneNumberInfo
import java.lang.ref.WeakReference

open class AddPhoneNumberPresenter : BaseCleanPresenter<IAddPhoneNumberView>() {

    /**
     * Held weakly so this presenter does not keep the edit presenter alive; every read goes
     * through get() and can yield null.
     */
    private var editPhonePresenterReference: WeakReference<IEditPhoneNumberPresenter>? = null

    /**
     * No-op by default, so a next click does nothing unless a callback is assigned.
     */
    var onNextButtonClicked: (IAddPhoneNumberView?) -> Unit = {}
    var actionBarText = L10n.localize("phone")
    var nextButtonText: String = L10n.localize("save")
    var descriptionText = L10n.localize("add_phone_number_description")
    var needConfirm = false

    override fun onStart() {
        super.onStart()
        view?.setActionBarText(actionBarText)
        view?.setNextButtonText(nextButtonText)
        view?.setDescriptionText(descriptionText)

        // Subscriptions are made only if an edit presenter is linked and still reachable at start;
        // linking one afterwards has no effect until the next onStart.
        editPhonePresenterReference?.get()?.let { presenter ->
            onStartViewSubscription.add(
                presenter.getIsPhoneNumberValid()
                    .observeOn(UIScheduler.uiThread())
                    .subscribe({ phoneNumberIsValid ->
                        view?.enableNextButton(phoneNumberIsValid)
                    }, {
                        handleThrowable(it)
                    })
            )

            onStartViewSubscription.add(
                presenter.onEditorActionDone()
                    .observeOn(UIScheduler.uiThread())
                    .subscribe({
                        // Keyboard Done takes the same path as the button, including the
                        // confirmation dialog when needConfirm is set.
                        nextButtonClicked()
                    }, {
                        handleThrowable(it)
                    })
            )
        }
    }

    fun nextButtonClicked() {
        if (needConfirm) {
            val cell = phoneNumberInfo?.phoneNumber
            val code = phoneNumberInfo?.phoneNumberPrefix
            // If either the number or the prefix is null or empty, nothing happens at all: no
            // dialog and no callback, e.g. prefix "7" with an empty number.
            if (!cell.isNullOrEmpty() && !code.isNullOrEmpty()) {
                CellConfirmDialog()
                        .setCell(cell)
                        .setCode(code)
                        .setCaption(L10n.localize("confirm_cell_dialog_caption"))
                        .setText(L10n.localize("confirm_cell_dialog_info"))
                        .setPositiveText(L10n.localize("confirm_cell_dialog_yes"))
                        .setNegativeText(L10n.localize("confirm_cell_dialog_no"))
                        .setPositiveAction { onNextButtonClicked(view) }
                        .show(view?.getLifecycleActivity())
            }
        } else {
            onNextButtonClicked(view)
        }
    }

    fun setEditPhonePresenter(editPhoneNumberPresenter: IEditPhoneNumberPresenter?) {
        // Passing null clears the link, which makes phoneNumberInfo null and stops later onStart
        // calls from subscribing.
        this.editPhonePresenterReference = if (editPhoneNumberPresenter == null) null else WeakReference(editPhoneNumberPresenter)
    }

    /**
     * Recomputed on every access rather than cached, so it reflects the edit presenter's current
     * state.
     */
    val phoneNumberInfo: PhoneNumberInfo?
        get() = editPhonePresenterReference?.get()?.getPhoneNumberInfo()
}

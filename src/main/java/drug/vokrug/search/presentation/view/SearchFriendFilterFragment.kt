/*
 * Shows a friend-search filter form with nick, name and surname fields and buttons for place,
 * geolocation and apply. The fragment sends each user action to the presenter. The presenter
 * pushes state back through the show* methods, which fill the fields and the place label and
 * toggle the apply button. Listeners are attached in onViewCreated, so no input reaches the
 * presenter before the view is inflated. When the page becomes invisible, the focused field loses
 * focus and the keyboard is hidden, and close dismisses the hosting dialog.
 */
package drug.vokrug.search.presentation.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.search.R
import drug.vokrug.search.presentation.presenter.SearchFriendFilterPresenter
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.l10n.LocalizedTextInputEditText

class SearchFriendFilterFragment : DaggerBaseCleanFragment<ISearchFriendFilterView, SearchFriendFilterPresenter>(), ISearchFriendFilterView {

    companion object {
        /**
         * Declared as var, so any code can reassign it; it starts as the class's simple name.
         */
        var TAG: String = SearchFriendFilterFragment::class.java.simpleName

        /**
         * Builds the fragment with no arguments bundle, so all state comes from the presenter.
         */
        fun create(): SearchFriendFilterFragment = SearchFriendFilterFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_filter_friend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Field text reaches the presenter only on a hardware Enter or the IME Done action, not
        // while typing. For a soft-keyboard Done, k can be null, so the key check is false and the
        // action check decides.
        this.view?.findViewById<LocalizedTextInputEditText?>(R.id.text_input_edit_nick)?.setOnEditorActionListener { v, i, k ->
            if ((k?.keyCode == KeyEvent.KEYCODE_ENTER) || (i == EditorInfo.IME_ACTION_DONE)) {
                presenter?.editNick(v.text.toString())
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the presenter call.
            false
        }

        this.view?.findViewById<LocalizedTextInputEditText?>(R.id.text_input_edit_name)?.setOnEditorActionListener { v, i, k ->
            if ((k?.keyCode == KeyEvent.KEYCODE_ENTER) || (i == EditorInfo.IME_ACTION_DONE)) {
                presenter?.editName(v.text.toString())
            }
            false
        }

        this.view?.findViewById<LocalizedTextInputEditText?>(R.id.text_input_edit_surname)?.setOnEditorActionListener { v, i, k ->
            if ((k?.keyCode == KeyEvent.KEYCODE_ENTER) || (i == EditorInfo.IME_ACTION_DONE)) {
                presenter?.editSurname(v.text.toString())
            }
            false
        }

        // The label of this button is replaced whenever the presenter calls showPlace.
        this.view?.findViewById<Button?>(R.id.button_where)?.setOnClickListener {
            presenter?.chooseWhere()
        }

        this.view?.findViewById<ImageView?>(R.id.geo_location)?.setOnClickListener {
            presenter?.chooseGeoLocation()
        }

        // This button can be removed from the layout by showApplyButton(false), after which it
        // cannot be clicked.
        this.view?.findViewById<Button?>(R.id.button_apply)?.setOnClickListener {
            presenter?.applySearchFriendFilter()
        }
    }

    override fun showApplyButton(show: Boolean) {
        // GONE also frees the button's layout space, unlike INVISIBLE.
        view?.findViewById<Button?>(R.id.button_apply)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Passing null leaves the field empty.
     */
    override fun showNickText(nick: String?) {
        view?.findViewById<LocalizedTextInputEditText?>(R.id.text_input_edit_nick)?.setText(nick)
    }

    override fun showNameText(name: String?) {
        view?.findViewById<LocalizedTextInputEditText?>(R.id.text_input_edit_name)?.setText(name)
    }

    override fun showSurnameText(surname: String?) {
        view?.findViewById<LocalizedTextInputEditText?>(R.id.text_input_edit_surname)?.setText(surname)
    }

    /**
     * When the page is hidden, a focused field would keep the soft keyboard open over whatever is
     * shown next, so its focus is cleared and the keyboard closed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            val currentFocus: View? = when {
                // Fields are checked in the order nick, name, surname, and the first focused one
                // wins. The `?: false` treats a missing view, as before inflation, as not focused.
                view?.findViewById<LocalizedTextInputEditText?>(R.id.text_input_edit_nick)?.isFocused ?: false -> view?.findViewById(R.id.text_input_edit_nick)
                view?.findViewById<LocalizedTextInputEditText?>(R.id.text_input_edit_name)?.isFocused ?: false -> view?.findViewById(R.id.text_input_edit_name)
                view?.findViewById<LocalizedTextInputEditText?>(R.id.text_input_edit_surname)?.isFocused ?: false -> view?.findViewById(R.id.text_input_edit_surname)
                else -> null
            }
            // If no field holds focus, the keyboard is left untouched.
            if (currentFocus != null) {
                currentFocus.clearFocus()
                KeyboardUtils.hideKeyboard(currentFocus)
            }
        }
    }

    override fun showPlace(place: String?) {
        view?.findViewById<Button?>(R.id.button_where)?.text = place
    }

    /**
     * Has an effect only when the parent fragment is a DialogFragment; otherwise the call does
     * nothing.
     */
    override fun close() {
        (parentFragment as? DialogFragment)?.dismiss()
    }
}

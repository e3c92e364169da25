/*
 * Acts as the view for editing a phone number: it inflates the phone input layout and forwards
 * typing, keyboard Done actions, focus changes and prefix taps to its presenter. It also applies
 * the presenter's updates (prefix, number, maximum length and loading state) back to the fields.
 * The presenter is built from three fragment arguments, so the fragment needs an arguments bundle
 * before initPresenter runs. Each widget is looked up by id through requireView() on every call,
 * so these methods must run only while the view exists.
 */
package drug.vokrug.phone.presentation

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.phone.domain.LoadingState
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText
import drug.vokrug.utils.emptyness.OptionalTextWatcher

class EditPhoneNumberFragment : BaseCleanFragment<IEditPhoneNumberView, EditPhoneNumberPresenter>(), IEditPhoneNumberView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is hidden first, then the presenter is asked to open region choice.
        val gotoRegions = { v: View ->
            KeyboardUtils.hideKeyboard(v)
            presenter?.chooseRegion()
        }
        // Region choice is reached only by tapping the prefix field.
        view.findViewById<LocalizedHintAppCompatEditText>(R.id.prefix).setOnClickListener { v -> gotoRegions(v) }
        setUpPhoneInput()
    }

    private fun setUpPhoneInput() {
        // Enabling error display on the wrapper up front lets error text set later appear under
        // the field.
        requireView().findViewById<TextInputLayout>(R.id.phone_wrapper).isErrorEnabled = true
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.phone).addTextChangedListener(object : OptionalTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Fires on every change, including the programmatic setText in setPhone, so the
                // presenter also sees numbers it set itself.
                s?.toString()?.let { presenter?.phoneInputChanged(it) }
            }
        })
        // Combines two flags: no full-screen extracted editor, and a Done action key on the
        // keyboard.
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.phone).imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.phone).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter?.phoneInputDoneAction()
            }
            // Returns true only for Done, consuming that action; any other action is left to
            // default handling.
            actionId == EditorInfo.IME_ACTION_DONE
        }
        // Runs on both gaining and losing focus, since the focus flag is ignored.
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.phone).setOnFocusChangeListener { _, _ ->
            val colorStateList = ContextCompat.getColorStateList(requireContext(), R.color.auth_hint_color)!!
            presenter?.validateInputLayout(requireView().findViewById(R.id.phone),
                    requireView().findViewById(R.id.phone_wrapper),
                    colorStateList)
        }
    }

    override fun setPrefix(prefixString: String) {
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.prefix).setText(prefixString)
    }

    override fun setPhone(phoneString: String) {
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.phone).setText(phoneString)
        // With a length filter shorter than the string, setText keeps fewer characters; e.g. 12
        // characters under LengthFilter(10) leave 10, so setSelection(12) throws, and that
        // exception is logged instead of crashing.
        if (!TextUtils.isEmpty(phoneString)) {
            try {
                requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.phone).setSelection(phoneString.length)
            } catch (e: IndexOutOfBoundsException) {
                CrashCollector.logException(e)
            }

        }
    }

    /**
     * Region name is not shown by this view, so the call is ignored.
     */
    override fun setRegionName(regionName: String) {}

    override fun setPhoneLength(len: Int) {
        // Replaces every existing filter with a single length cap; e.g. len 10 stops input after
        // ten characters, and len 0 blocks all input.
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.phone).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(len))
    }

    override fun getPhone(): String {
        return requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.phone).text.toString()
    }

    override fun setLoadingState(loadingState: LoadingState) {
        // Both fields are editable only in LOADED; every other state disables them.
        val enabled = loadingState == LoadingState.LOADED
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.phone).isEnabled = enabled
        requireView().findViewById<LocalizedHintAppCompatEditText>(R.id.prefix).isEnabled = enabled
    }

    override fun initPresenter(): EditPhoneNumberPresenter {
        // getInt yields 0 when the init-type key is missing, and the two string arguments can be
        // null.
        return PresentersFactory.getPhoneNumberEditPresenter(requireArguments().getInt("drug.vokrug.phone.presentation.ARGUMENT_EDIT_PHONE_INIT_TYPE"),
                requireArguments().getString("drug.vokrug.phone.presentation.ARGUMENT_REGION"),
                requireArguments().getString("drug.vokrug.phone.presentation.ARGUMENT_PHONE_NUMBER"))
    }
}

/*
 * A screen that hosts a child phone-editing fragment and a next button, and acts as the view for
 * its presenter. onCreateView reuses or creates the child under a fixed tag and hands it this
 * fragment's arguments. onStart then links the child's presenter into this presenter, so the child
 * must be attached by then. The presenter drives the button's state and text, the action bar title
 * and the description through the view methods.
 */
package drug.vokrug.phone.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.typeface.TypefaceCompat
import drug.vokrug.uikit.DrawableFactory

class AddPhoneNumberFragment : BaseCleanFragment<IAddPhoneNumberView, AddPhoneNumberPresenter>(), IAddPhoneNumberView {

    companion object {
        const val EDIT_PHONE_TAG = "EDIT_PHONE_TAG"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_phone_number, container, false)
        // Reusing the tagged child after re-creation keeps its state instead of adding a
        // duplicate.
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(EDIT_PHONE_TAG)
        if (fragment == null) {
            fragment = EditPhoneNumberFragment()
        }
        // The child receives the same argument bundle as this fragment.
        fragment?.apply { arguments = this@AddPhoneNumberFragment.arguments }
        childFragmentManager.beginTransaction().replace(R.id.edit_phone_container, fragment!!, EDIT_PHONE_TAG).commit()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.registration_button).setOnClickListener({
            presenter?.nextButtonClicked()
        })
        view.findViewById<View>(R.id.registration_button).setBackground(DrawableFactory.createButton(R.color.dgvg_main, lifecycleActivity))
        TypefaceCompat.setRobotoMediumTypeface(view.findViewById<View>(R.id.registration_button) as TextView)
    }

    override fun onStart() {
        super.onStart()
        val fragment = childFragmentManager.findFragmentByTag(EDIT_PHONE_TAG)
        // This runs on every start, so the link is set again after the child is re-created.
        if (fragment != null && fragment is EditPhoneNumberFragment) {
            presenter?.setEditPhonePresenter(fragment.getPresenter())
        }
    }

    override fun enableNextButton(enable: Boolean) {
        // The view must exist; calling this before onCreateView or after the view is destroyed
        // throws.
        view?.findViewById<View>(R.id.registration_button)!!.isEnabled = enable
    }

    override fun setNextButtonText(text: String) {
        val button = view?.findViewById<Button>(fr.im.R.id.registration_button)
        button?.text = text
    }

    override fun setActionBarText(text: String) {
        // The host must be an AppCompatActivity; the bar is updated only when the activity has
        // one.
        val activity = lifecycleActivity as AppCompatActivity
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.title = text
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
        }
    }

    override fun setDescriptionText(text: String) {
        view?.findViewById<TextView>(R.id.description)!!.text = text
    }

    /**
     * The presenter is built from this fragment's arguments.
     */
    override fun initPresenter(): AddPhoneNumberPresenter? {
        return PresentersFactory.getAddPhonePresenter(arguments)
    }
}

/*
 * Shows the profile ad editing screen and forwards the user's taps to its presenter. onCreateView
 * inflates the layout, wires the finish and prolong buttons, and builds two ProfileData rows, one
 * for the ad text and one for the phone, which it inserts into area_fields. The presenter then
 * fills the screen only through the IProfileAdEditingView setters. Every view reference is a
 * nullable field assigned in onCreateView, so a setter called before that, or after the host
 * activity was missing there, changes nothing.
 */
package drug.vokrug.inner.subscription.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.views.profileData.impl.ProfileData
import drug.vokrug.views.profileData.impl.ProfileDataFuncMode
import drug.vokrug.views.profileData.impl.ProfileDataViewMode

class ProfileAdEditingFragment : BaseCleanFragment<IProfileAdEditingView, ProfileAdEditingPresenter>(), IProfileAdEditingView {

    private var areaFields: LinearLayout? = null

    private var ttlView: TextView? = null
    private var textView: ProfileData? = null
    private var phoneView: ProfileData? = null
    private var btnProlong: Button? = null
    private var btnOk: Button? = null

    companion object {
        @JvmStatic
        fun create(): ProfileAdEditingFragment {
            return ProfileAdEditingFragment()
        }
    }

    /**
     * Each presenter gets its own new navigator, which holds no state; the ad data it reads and
     * writes lives on the host activity.
     */
    override fun initPresenter() = ProfileAdEditingPresenter(ProfileAdEditingNavigator())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class return value is ignored; this method returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState)
        val fragmentView = inflater.inflate(R.layout.fragment_profile_ad_editing, container, false)

        areaFields = fragmentView?.findViewById(R.id.area_fields)

        ttlView = fragmentView?.findViewById(R.id.ttl)
        btnOk = fragmentView?.findViewById(R.id.btn_ok)
        btnOk?.setOnClickListener {
            getPresenter()?.clickOnFinishBtn()
        }
        btnProlong = fragmentView?.findViewById(R.id.btn_prolong)
        btnProlong?.setOnClickListener {
            getPresenter()?.clickOnProlongBtn()
        }

        // If the fragment has no host activity yet, neither ProfileData row is created, and every
        // text and phone setter below becomes a no-op.
        getLifecycleActivity()?.let {
            phoneView = ProfileData(it,
                    resources.getDrawable(R.drawable.ic_phone),
                    "",
                    "",
                    "",
                    {
                        // Tapping the phone row only reports the tap; the presenter opens the
                        // editor and later pushes the new value back through setPhone.
                        getPresenter()?.clickOnPhone()
                    },
                    null,
                    resources.getColor(R.color.profile_data_text_color),
                    resources.getColor(R.color.transparent),
                    resources.getColor(R.color.text_gray_a_bit_transparent),
                    resources.getColor(R.color.transparent),
                    false,
                    1,
                    ProfileDataViewMode.VERTICAL_ALTERNATIVE,
                    ProfileDataFuncMode.VIEW)
            // Both rows are inserted at index 0, so the text row added next goes in front of the
            // phone row: the final order is text, phone, then whatever the layout already held.
            areaFields?.addView(phoneView, 0)
            // Built like the phone row, except it passes true instead of false and
            // Integer.MAX_VALUE instead of 1.
            textView = ProfileData(it,
                    resources.getDrawable(R.drawable.ic_ad_text),
                    "",
                    "",
                    "",
                    {
                        getPresenter()?.clickOnText()
                    },
                    null,
                    resources.getColor(R.color.profile_data_text_color),
                    resources.getColor(R.color.transparent),
                    resources.getColor(R.color.text_gray_a_bit_transparent),
                    resources.getColor(R.color.transparent),
                    true,
                    Integer.MAX_VALUE,
                    ProfileDataViewMode.VERTICAL_ALTERNATIVE,
                    ProfileDataFuncMode.VIEW)
            areaFields?.addView(textView, 0)
        }

        return fragmentView
    }

    override fun setText(value: String?) {
        // ProfileData does not redraw when a property is assigned, so each setter calls refresh
        // after changing content, caption or hint.
        textView?.content = value
        textView?.refresh()
    }

    override fun setTextLabel(value: String?) {
        textView?.caption = value
        textView?.refresh()
    }

    override fun setTextHint(value: String?) {
        textView?.hint = value
        textView?.refresh()
    }

    override fun setPhone(value: String?) {
        phoneView?.content = value
        phoneView?.refresh()
    }

    override fun setPhoneLabel(value: String?) {
        phoneView?.caption = value
        phoneView?.refresh()
    }

    override fun setPhoneHint(value: String?) {
        phoneView?.hint = value
        phoneView?.refresh()
    }

    override fun setTtl(value: String?) {
        ttlView?.text = value
    }

    override fun setProlongBtnText(value: String?) {
        btnProlong?.text = value
    }

    override fun setIsProlongUiVisible(value: Boolean) {
        // The prolong button and the TTL label are always shown or hidden together; GONE also
        // removes the space they take.
        btnProlong?.visibility = if (value) View.VISIBLE else View.GONE
        ttlView?.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setFinishBtnText(value: String?) {
        btnOk?.text = value
    }

    /**
     * Sets the title on the host's support action bar; if the host has no action bar, the title is
     * simply not set.
     */
    override fun setActionBarTitle(value: String?) {
        (lifecycleActivity as AppCompatActivity).supportActionBar?.title = value
    }
}

/*
 * Hosts a group chat screen as a container fragment holding a chat child fragment and a hidden
 * settings child fragment, switching between them through the child back stack. Each back stack
 * change runs setupAb, which reports the top entry's name to the presenter, and then invalidates
 * the options menu so that onCreateOptionsMenu rebuilds it from the presenter's currentMenuType.
 * The presenter fills the custom action bar through setAbTexts and setUsersInAbImage, whose views
 * exist only after initAb runs in onViewCreated. Menu taps are forwarded to the presenter, and
 * menu titles pass through L10n.localize.
 */
package drug.vokrug.messaging.group

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.screenshotlock.IScreenshotLocker
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.setVisibility
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.showSmallMultiplyUsersAva
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

import javax.inject.Inject

class GroupChatMainFragment : DaggerBaseCleanFragment<IContract.IGroupChatMainView, GroupChatMainPresenter>(), IContract.IGroupChatMainView {

    /**
     * Decoded once in onCreate and shown as the avatar when setUsersInAbImage gets an empty list.
     */
    private lateinit var groupChatImageStub: Bitmap
    /**
     * Assigned in onViewCreated, either as a new fragment or as the one restored by tag, so
     * setSnackBarState called before then throws UninitializedPropertyAccessException.
     */
    private lateinit var chatFragment: ChatFragment
    @Inject lateinit var screenshotLocker: IScreenshotLocker
    /**
     * These stay null until initAb finds them, and they remain null when the activity has no
     * support action bar, in which case the setters do nothing.
     */
    private var abTitle: TextView? = null
    private var abSubtitle: TextView? = null
    private var abAvatar: ImageView? = null
    /**
     * Registered in onViewCreated and removed in onDestroyView, so it is active only while the
     * view exists.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        setupAb()
        this@GroupChatMainFragment.getLifecycleActivity()?.invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(resources) {
            groupChatImageStub = BitmapFactory.decodeResource(this, drug.vokrug.uikit.R.drawable.ic_chat)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.group_chat_container_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the commit below, so the "ChatFragment" back stack entry pushed there
        // also triggers setupAb.
        childFragmentManager.addOnBackStackChangedListener(backStackListener)

        val transaction = childFragmentManager.beginTransaction()
        // The child manager restores fragments by tag after recreation, so this lookup avoids
        // adding a second chat fragment.
        if (getChatFragment() == null) {
            chatFragment = createChatFragment().apply {
                pageActive = true
            }
            // setupAb reads this entry name to call chatFragmentShown.
            transaction.add(R.id.chat_fragment, chatFragment, "ChatFragment").addToBackStack("ChatFragment")
        } else {
            getChatFragment()?.let { chatFragment = it }
        }
        if (getSettingsFragment() == null) {
            val settingsFragment = createChatSettingsFragment()
            // Settings is added hidden and with no back stack entry; showSettings reveals it
            // later.
            transaction.add(R.id.chat_settings_fragment, settingsFragment, "ChatSettingsFragment").hide(settingsFragment)
        }
        transaction.commit()
        // initAb runs before setupAb so that action bar updates the presenter makes in response
        // have views to write to.
        initAb()
        setupAb()
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Ties the CHAT screenshot lock placement to this fragment.
        screenshotLocker.trackFragmentLock(ScreenshotLockPlacement.CHAT, this)
        // Skipped if the settings fragment is not found. Otherwise each emission asks the
        // presenter to add participants, and errors go to handleThrowable.
        getSettingsFragment()?.onAddParticipantFlow?.apply {
            onStartSubscription.add(subscribe({ presenter?.addParticipants() }, { handleThrowable(it) }))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // A null presenter or a null menu type inflates nothing here. NO_MENU falls to the else
        // branch and also inflates nothing.
        presenter?.currentMenuType?.let {
            when (it) {
                IContract.IGroupChatMainPresenter.MenuType.LEFT_CHAT_MENU -> inflater.inflate(R.menu.group_chat_not_participant, menu)
                IContract.IGroupChatMainPresenter.MenuType.CHAT_MENU -> inflater.inflate(R.menu.group_chat, menu)
                IContract.IGroupChatMainPresenter.MenuType.SETTINGS_MENU -> inflater.inflate(R.menu.chat_settings, menu)
                else -> {}
            }
        }
        // Localizes whatever items the inflation above added.
        localizeMenu(menu)
    }

    /**
     * Handled ids return true to consume the tap; any other id falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_settings -> {
                showSettings()
                return true
            }
            R.id.menu_create_shortcut -> {
                presenter?.createShortcut()
                return true
            }
            R.id.menu_add -> {
                presenter?.addParticipants()
                return true
            }
            R.id.menu_close_chat -> {
                presenter?.closeChat()
                return true
            }
            R.id.menu_delete_history -> {
                presenter?.deleteChatHistory()
                return true
            }
            R.id.menu_edit_title -> {
                presenter?.editTitle()
                return true
            }
            R.id.menu_leave -> {
                presenter?.leaveChat()
                return true
            }
            R.id.menu_delete_history_close_chat -> {
                presenter?.clearHistoryAndCloseChat()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showSettings() {
        val transaction = childFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Hides the keyboard before hiding the chat so it does not stay open over settings.
        getChatFragment()?.apply {
            hideKeyboard()
            transaction.hide(this)
        }
        getSettingsFragment()?.apply {
            // The named entry lets Back reverse this transaction. With entries "ChatFragment" and
            // "ChatSettingsFragment", popping leaves "ChatFragment" on top, so setupAb calls
            // chatFragmentShown.
            transaction.show(this)?.addToBackStack("ChatSettingsFragment")
        }
        transaction.commit()
    }

    override fun dismiss() {
        // Finishes the whole host activity, not only this fragment.
        getLifecycleActivity()?.finish()
    }

    override fun setAbTexts(title: SpannableString, subtitle: String) {
        abTitle?.text = title
        abSubtitle?.run {
            text = subtitle
            // The subtitle view is hidden when the subtitle is an empty string.
            setVisibility(subtitle.isNotEmpty())
        }
    }

    override fun setUsersInAbImage(users: List<User>) {
        abAvatar?.run {
            with(requireContext()) {
                // Paints a circle in the theme background color behind the avatar image.
                background = ShapeDrawable(ShapeProvider.CIRCLE, getAttrColor(this, drug.vokrug.uikit.R.attr.themeBackground), 0f, 0)
            }
            when {
                users.size == 1 -> showSmallUserAva(users.first(), ShapeProvider.CIRCLE, false)
                users.size > 1 -> showSmallMultiplyUsersAva(users, ShapeProvider.CIRCLE, ShapeProvider.ORIGINAL)
                else -> setImageBitmap(groupChatImageStub)
            }
        }
    }

    override fun setSnackBarState(enabled: Boolean, title: String?, actionName: String?, action: () -> Unit) {
        chatFragment.setSnackBarState(enabled, title, actionName, action)
    }

    /**
     * These tags must match the strings used in the add calls and the back stack names.
     */
    private fun getChatFragment(): ChatFragment? = childFragmentManager.findFragmentByTag("ChatFragment") as? ChatFragment
    private fun getSettingsFragment(): ChatSettingsFragment? = childFragmentManager.findFragmentByTag("ChatSettingsFragment") as? ChatSettingsFragment

    /**
     * Both children receive the same arguments Bundle as this fragment.
     */
    private fun createChatFragment(): ChatFragment = ChatFragment().apply {
        arguments = this@GroupChatMainFragment.arguments
    }

    private fun createChatSettingsFragment(): ChatSettingsFragment = ChatSettingsFragment().apply {
        arguments = this@GroupChatMainFragment.arguments
    }

    private val supportAb: ActionBar?
        get() = (getLifecycleActivity() as? AppCompatActivity)?.supportActionBar

    private fun initAb() {

        supportAb?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setCustomView(R.layout.ab_group_chat)
            // A tap anywhere on the custom view is reported to the presenter.
            customView.setOnClickListener { presenter?.onActionBarClicked() }
            abAvatar = customView.findViewById(R.id.ab_avatar)
            abTitle = customView.findViewById(R.id.ab_title)
            abSubtitle = customView.findViewById(R.id.ab_subtitle)
            // The inset change is applied only on API 24 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fixActionBarInset(customView)
            }
        }
    }

    // Removes the gap between the navigation icon and the custom action bar view
    private fun fixActionBarInset(actionBar: View) {
        // Takes effect only when the custom view's direct parent is a Toolbar.
        if (actionBar.parent is Toolbar) {
            val toolbar = actionBar.parent as Toolbar
            toolbar.setContentInsetStartWithNavigation(0)
        }
    }

    private fun setupAb() {
        // An empty back stack reports nothing. The top entry is at the last index: with two
        // entries, index 1 is read.
        if (childFragmentManager.backStackEntryCount > 0) {
            val curBackStackEntity = childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1)
            when (curBackStackEntity.name) {
                "ChatFragment" -> {
                    presenter?.chatFragmentShown()
                }
                "ChatSettingsFragment" -> {
                    presenter?.chatSettingsShown()
                }
            }

        }
    }

    private fun localizeMenu(menu: Menu) {
        // The check guards the do-while, which would otherwise call getItem(0) on an empty menu.
        // Each title is replaced by the localized form of its current text.
        val l = menu.size()
        if (l > 0) {
            var i = 0
            do {
                val menuItem = menu.getItem(i)
                with(menuItem) {
                    title = L10n.localize(title.toString())
                }
                i++
            }
            while (i < l)
        }
    }
}

/*
 * Renders one selectable contact row: bind points the checkbox at checkAction and subscribes to
 * the contact's user observer, and each emission redraws the row through fillData on the UI
 * thread. fillData reads the cached user to draw the avatar, nick line and name colored by
 * relation, then shows either a friend or request label or the checkbox. The row content is drawn
 * only from that subscription, so with no user storage component the views stay as inflated. One
 * disposable is held per holder and replaced on every bind, so a recycled holder stops reacting to
 * its previous contact.
 */
package drug.vokrug.activity.material.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.R
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.system.contact.Contact
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.IUserUseCases.Relations
import drug.vokrug.utils.MessageBuilder
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import mvp.list.CheckItem

class ContactViewHolder(
    itemView: View,
    private val checkAction: BiConsumer<CheckItem<Contact>, Boolean>,
    private val clickOnIcon: Consumer<CheckItem<Contact>>,
    private val clickOnText: Consumer<CheckItem<Contact>>
) : ViewHolder<CheckItem<Contact>>(itemView) {

    private val ava: ImageView = itemView.findViewById(R.id.list_item_icon)
    private val mainText: TextView = itemView.findViewById(R.id.list_item_main_text)
    private val nick: TextView = itemView.findViewById(R.id.list_item_nick_text)
    private val alreadyFriendView: TextView = itemView.findViewById(R.id.state_friend)
    private val selectionView: CheckBox = itemView.findViewById(R.id.check_state)

    private val usersComponent = Components.getUserStorageComponent()
    private val friendsUseCases = Components.getFriendsUseCases()
    private val userUseCases = Components.getUserUseCases()
    private val currentUser = Components.getCurrentUser()

    /**
     * Starts disposed so the first bind's dispose() call does nothing.
     */
    private var userInfoUpdateSubscription: Disposable = Disposables.disposed()

    init {
        // Tapping the selection area toggles the checkbox
        itemView.findViewById<View>(R.id.selection_state).setOnClickListener {
            // Changing isChecked fires the listener installed in bind, so tapping this area also
            // reaches checkAction.
            selectionView.isChecked = !selectionView.isChecked
        }
    }

    override fun bind(item: CheckItem<Contact>) {
        val contact= item.item
        // Drop the previous contact's subscription so its updates cannot redraw this recycled row
        // with old data.
        userInfoUpdateSubscription.dispose()
        selectionView.setOnCheckedChangeListener(null)
        selectionView.setOnCheckedChangeListener { _, isChecked ->
            try {
                // Callback failures are logged instead of thrown back into the view's click
                // handling.
                checkAction.accept(item, isChecked)
            } catch (e: Exception) {
                CrashCollector.logException(e)
            }
        }
        // Refill the row whenever the user's info changes
        usersComponent?.let { comp ->
            userInfoUpdateSubscription = comp.getUserObserver(contact.uid)
                    .observeOn(UIScheduler.uiThread())
                    .subscribe({ fillData(item) }, { handleThrowable(it) })
        }
    }

    private fun fillData(item: CheckItem<Contact>) {
        val contact = item.item
        // A missing uid, storage component or cached user returns early and leaves the views as
        // they were.
        val userId = contact.uid ?: return
        val component = usersComponent?: return
        val userInfo = component.getUser(userId) ?: return
        ava.showSmallUserAva(userInfo.toSharedUser(), ShapeProvider.CIRCLE)
        // Gives the localized "profile_nick" label, then ": ", then the nick; it is passed through
        // MessageBuilder with the SMILES build type and set as spannable text.
        val nickText = L10n.localize("profile_nick") + ": " + userInfo.nick
        val text = MessageBuilder.build(itemView.context, nickText, IRichTextInteractor.BuildType.SMILES)
        nick.setText(text, TextView.BufferType.SPANNABLE)

        mainText.text = contact.displayName
        // Without a current user the name always uses the disabled color, whatever the relation.
        if (currentUser == null) {
            mainText.setTextColor(getAttrColor(itemView.context, R.attr.themeOnSurfaceDisabled))
        } else {
            // If the user use cases are absent, DEFAULT is used, which maps to the disabled color.
            val relations = userUseCases?.getRelations(userId) ?: IUserUseCases.Relations.DEFAULT
            mainText.setTextColor(getMainTextColor(relations))
        }

        // Friends and users with a pending request can't be selected again
        val isFriend = friendsUseCases?.isFriend(userId) ?: false
        // A user in the current user's familiars gets the "request sent" label, while isFriend
        // takes priority when both are true.
        val isFamiliar = currentUser?.familiars?.contains(userId) ?: false
        if (isFriend || isFamiliar) {
            alreadyFriendView.visibility = View.VISIBLE
            selectionView.visibility = View.GONE
            alreadyFriendView.text = L10n.localize(if(isFriend) "contact_is_friend" else "contact_friendship_request_sent")
        } else {
            alreadyFriendView.visibility = View.GONE
            selectionView.visibility = View.VISIBLE
            // The listener from bind is already attached, so restoring the stored state here also
            // passes item.checked to checkAction.
            selectionView.isChecked = item.checked
        }
        ava.setOnClickListener {
            try {
                clickOnIcon.accept(item)
            } catch (e: Exception) {
                CrashCollector.logException(e)
            }
        }
        itemView.setOnClickListener {
            try {
                clickOnText.accept(item)
            } catch (e: Exception) {
                CrashCollector.logException(e)
            }
        }
    }

    /**
     * The when is exhaustive over Relations: self and online friends use the primary color,
     * offline friends use red, and every other relation uses the disabled color.
     */
    private fun getMainTextColor(relation: Relations): Int {
        return when (relation) {
            Relations.SELF -> getAttrColor(itemView.context, R.attr.themePrimary)
            Relations.FRIEND_ONLINE -> getAttrColor(itemView.context, R.attr.themePrimary)
            Relations.FRIEND_OFFLINE -> getAttrColor(itemView.context, R.attr.themeAccentRed)
            Relations.INCOME_REQUEST,
            Relations.FRESH_FAMILIAR,
            Relations.FAMILIAR,
            Relations.DEFAULT -> getAttrColor(itemView.context, R.attr.themeOnSurfaceDisabled)
        }
    }
}

/*
 * Builds the drawer menu body from view state. Each render walks the state's items in order. It
 * finds the child view with the item's DrawerTag, creating and appending one the first time that
 * tag appears, then applies the item's visibility and content. User intents flow out through a
 * publish processor that the view model receives in startStream. Clicking an entry asks the
 * injected navigator to open the screen for that tag.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lannetia.viewBinding

import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.getAttrResId
import drug.vokrug.px
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.activity.material.main.drawer.draweritem.DrawerItemView
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment
import drug.vokrug.databinding.DrawerMenuBodyContainerBinding
import drug.vokrug.utils.Utils

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class DrawerBodyFragment :
    MviBaseFragment<DrawerMenuBodyContainerBinding, DrawerBodyIntent, DrawerBodyViewState>(
        R.layout.drawer_menu_body_container
    ) {

    override val binding: DrawerMenuBodyContainerBinding by viewBinding(DrawerMenuBodyContainerBinding::bind)

    @Inject
    lateinit var navigator: IDrawerNavigator

    /**
     * PublishProcessor keeps no history, so a subscriber sees only intents emitted after it
     * subscribes.
     */
    private val intentProcessor = PublishProcessor.create<DrawerBodyIntent>()

    override fun initViews() {
        // Requests a notification refresh when the views are set up.
        intentProcessor.onNext(DrawerBodyIntent.UpdateNotificationsIntent)
    }

    override fun startStream() {
        viewModel.processIntents(intents())
    }

    /**
     * Hands the view model a plain Flowable view of the processor rather than the processor
     * itself.
     */
    override fun intents(): Flowable<DrawerBodyIntent> =
            Flowable.fromPublisher(intentProcessor)

    override fun render(state: DrawerBodyViewState) {
        // New views are appended in state order, so the first render that contains a tag fixes
        // that entry's position in the menu.
        state.menuItemsState.map {
            when(it) {
                is Divider -> updateDivider(it)
                is DrawerMenuItemViewState -> updateMenuItem(it)
            }
        }
    }

    private fun updateMenuItem(menuItem: DrawerMenuItemViewState) {
        // The tag lookup lets later renders reuse the view; null means this tag has not been added
        // yet.
        var view = binding.drawerMenuContainer.findViewWithTag<DrawerItemView>(menuItem.menuTag)
        if (view == null) {
            view = createMenuItem(menuItem)
            view.tag = menuItem.menuTag
            binding.drawerMenuContainer.addView(view)
            // the first item gets extra top padding
            if (binding.drawerMenuContainer.childCount == 1) {
                requireContext().let {
                    Utils.increasePaddingTop(view, Utils.dp(4, it))
                }
            }
            // The listener is bound once, at creation, and captures this item's tag, which is also
            // the view's tag.
            view.setOnDebouncedClickListener {
                navigator.openFragmentByTag(requireActivity(), menuItem.menuTag)
            }
        }
        // Content and visibility are reapplied on every render, whether the view is new or reused.
        view.highlightMenu(menuItem.highlight)
        view.menuIcon = requireContext().getAttrResId(menuItem.menuIcon)
        view.menuTitle = menuItem.menuTitle
        view.visibility = if (menuItem.visibility) View.VISIBLE else View.GONE
        view.setNotifications(menuItem.notificationCount, menuItem.promoText)
    }

    private fun updateDivider(divider: Divider) {
        var view = binding.drawerMenuContainer.findViewWithTag<LinearLayout>(divider.menuTag)
        if (view == null) {
            view = createDivider(divider)
            view.tag = divider.menuTag
            binding.drawerMenuContainer.addView(view)
            // The margin is added only when the divider is created, so repeated renders do not
            // stack it.
            Utils.increaseMarginBottom(
                binding.drawerMenuContainer.findViewWithTag<LinearLayout>(divider.menuTag),
                Utils.dp(4, requireContext())
            )
        }
        view.visibility = if (divider.visibility) View.VISIBLE else View.GONE
    }

    // A menu-colored spacer followed by a 1px divider line
    private fun createDivider(divider: Divider): LinearLayout {
        // The attributes resolve to concrete colors against the current context's theme.
        val dividerColor = requireContext().getAttrColor(divider.dividerColor)
        val menuColor = requireContext().getAttrColor(divider.menuColor)
        val divContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        val dividerLine = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    requireContext().px(1)
            )
            setBackgroundColor(dividerColor)
        }
        val dividerMenu = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    requireContext().px(4)
            )
            setBackgroundColor(menuColor)
        }
        divContainer.addView(dividerMenu)
        divContainer.addView(dividerLine)
        return divContainer
    }

    private fun createMenuItem(menuItemState: DrawerMenuItemViewState): DrawerItemView {
        return DrawerItemView(requireContext()).apply {
            // System entries keep the view's own background. Others get menuColor, applied only at
            // creation, so later changes to it are not reflected.
            if (!menuItemState.isSystemMenu) {
                setBackgroundColor(requireContext().getAttrColor(menuItemState.menuColor))
            }
        }
    }
}

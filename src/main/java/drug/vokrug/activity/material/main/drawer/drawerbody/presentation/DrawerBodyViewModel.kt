/*
 * Turns drawer intents into view states. Each intent is mapped to an action, the interactor's
 * actionProcessor turns actions into results, and the reducer folds each result into the previous
 * DrawerBodyViewState. Every Success result rewrites one field of the matching menu entries. Every
 * Failure result yields an equal copy of the previous state. The pipeline starts when the view
 * model is constructed, keeps the latest state for new observers, and is exposed as LiveData.
 * Intents reach it only through processIntents, which forwards a caller's Flowable into the
 * inherited intentsSubject.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams

import drug.vokrug.handleThrowable
import drug.vokrug.activity.material.main.drawer.drawerbody.domain.DrawerBodyInteractor
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * The interactor is a plain constructor parameter, not a property, so it is used only while
 * statesLiveData is being built.
 */
class DrawerBodyViewModel @Inject constructor(
    interactor: DrawerBodyInteractor
) : BaseViewModel<DrawerBodyIntent, DrawerBodyAction, DrawerBodyResult, DrawerBodyViewState>() {

    // Matching items are replaced in the current list, which is then wrapped in a new state.
    override val reducer = BiFunction<DrawerBodyViewState, DrawerBodyResult, DrawerBodyViewState> { previousState, result ->
        when (result) {
            is DrawerBodyResult.ChangeVisibilityResult -> {
                // This when is the value of the lambda, so it must cover both Success and Failure;
                // any new subtype of this result needs a branch here.
                when (result) {
                    is DrawerBodyResult.ChangeVisibilityResult.Success -> {
                        // No copy is taken here: newMenuState is the same ArrayList object as
                        // previousState.menuItemsState, so the edits below also show through the
                        // previous state object.
                        val newMenuState = previousState.menuItemsState
                        // A ListIterator lets set() replace the element it just returned, so
                        // positions and list size stay unchanged.
                        val iterator = newMenuState.listIterator()
                        for (item in iterator) {
                            when (item) {
                                is Divider -> {
                                    // The loop does not stop at a match, so every entry with this
                                    // tag is shown or hidden, dividers as well as menu items.
                                    if (item.menuTag == result.menuItem) {
                                        iterator.set(Divider(item.menuTag, result.visible))
                                    }
                                }

                                is DrawerMenuItemViewState -> {
                                    // The item is rebuilt with every field copied except
                                    // visibility, which comes from the result.
                                    if (item.menuTag == result.menuItem) {
                                        iterator.set(
                                            DrawerMenuItemViewState(
                                                item.menuTag,
                                                item.menuIcon,
                                                item.menuTitle,
                                                item.notificationCount,
                                                item.promoText,
                                                result.visible,
                                                item.isBigMenu,
                                                item.highlight,
                                                item.isSystemMenu
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // copy() is shallow, so the new state holds the very list edited above,
                        // and it compares equal to the previous state.
                        previousState.copy(menuItemsState = newMenuState)
                    }
                    is DrawerBodyResult.ChangeVisibilityResult.Failure -> {
                        // On failure the state is copied unchanged, but scan still emits it, so
                        // observers receive a state equal to the last one.
                        previousState.copy()
                    }
                }
            }

            is DrawerBodyResult.UpdateNotificationsResult -> {
                when (result) {
                    is DrawerBodyResult.UpdateNotificationsResult.Success -> {
                        val newMenuState = previousState.menuItemsState
                        val iterator = newMenuState.listIterator()
                        for (item in iterator) {
                            when (item) {
                                is Divider -> {}
                                is DrawerMenuItemViewState -> {
                                    // Only FRIENDS and GUESTS take counts from the result, and
                                    // every other tag keeps its notificationCount. For example,
                                    // friendsNotifications 3 and guestsNotifications 0 set the
                                    // FRIENDS item to 3 and the GUESTS item to 0, and leave GAMES
                                    // as it was.
                                    when (item.menuTag) {
                                        DrawerTag.FRIENDS -> {
                                            iterator.set(
                                                DrawerMenuItemViewState(
                                                    item.menuTag,
                                                    item.menuIcon,
                                                    item.menuTitle,
                                                    result.friendsNotifications,
                                                    item.promoText,
                                                    item.visibility,
                                                    item.isBigMenu,
                                                    item.highlight,
                                                    item.isSystemMenu
                                                )
                                            )
                                        }

                                        DrawerTag.GUESTS -> {
                                            iterator.set(
                                                DrawerMenuItemViewState(
                                                    item.menuTag,
                                                    item.menuIcon,
                                                    item.menuTitle,
                                                    result.guestsNotifications,
                                                    item.promoText,
                                                    item.visibility,
                                                    item.isBigMenu,
                                                    item.highlight,
                                                    item.isSystemMenu
                                                )
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        }
                        previousState.copy(menuItemsState = newMenuState)
                    }
                    is DrawerBodyResult.UpdateNotificationsResult.Failure -> {
                        previousState.copy()
                    }
                }
            }

            is DrawerBodyResult.BigMenuResult -> {
                when (result) {
                    is DrawerBodyResult.BigMenuResult.Success -> {
                        // This uses the same in-place pattern, but only isBigMenu changes, and
                        // dividers are skipped even when their tag matches.
                        val newMenuState = previousState.menuItemsState
                        val iterator = newMenuState.listIterator()
                        for (item in iterator) {
                            when (item) {
                                is Divider -> {}
                                is DrawerMenuItemViewState -> {
                                    if (item.menuTag == result.menuTag) {
                                        iterator.set(
                                            DrawerMenuItemViewState(
                                                item.menuTag,
                                                item.menuIcon,
                                                item.menuTitle,
                                                item.notificationCount,
                                                item.promoText,
                                                item.visibility,
                                                result.isBig,
                                                item.highlight,
                                                item.isSystemMenu
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        previousState.copy(menuItemsState = newMenuState)
                    }
                    is DrawerBodyResult.BigMenuResult.Failure -> {
                        previousState.copy()
                    }
                }
            }

            is DrawerBodyResult.HighlightMenuResult -> {
                when (result) {
                    is DrawerBodyResult.HighlightMenuResult.Success -> {
                        val newMenuState = previousState.menuItemsState
                        val iterator = newMenuState.listIterator()
                        for (item in iterator) {
                            when (item) {
                                is Divider -> {}
                                is DrawerMenuItemViewState -> {
                                    // Only highlight is replaced. For example, GEO_SEARCH starts
                                    // with highlight true in idle(), and a Success with highlight
                                    // false for that tag turns it off.
                                    if (item.menuTag == result.menuTag) {
                                        iterator.set(
                                            DrawerMenuItemViewState(
                                                item.menuTag,
                                                item.menuIcon,
                                                item.menuTitle,
                                                item.notificationCount,
                                                item.promoText,
                                                item.visibility,
                                                item.isBigMenu,
                                                result.highlight,
                                                item.isSystemMenu
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        previousState.copy(menuItemsState = newMenuState)
                    }
                    is DrawerBodyResult.HighlightMenuResult.Failure -> {
                        previousState.copy()
                    }
                }
            }

            is DrawerBodyResult.SetPromotextResult -> {
                when (result) {
                    is DrawerBodyResult.SetPromotextResult.Success -> {
                        val newMenuState = previousState.menuItemsState
                        val iterator = newMenuState.listIterator()
                        for (item in iterator) {
                            when (item) {
                                is Divider -> {}
                                is DrawerMenuItemViewState -> {
                                    // This replaces promoText on matching items, so the localized
                                    // promo text RATING receives in idle() can be overwritten
                                    // here.
                                    if (item.menuTag == result.menuTag) {
                                        iterator.set(
                                            DrawerMenuItemViewState(
                                                item.menuTag,
                                                item.menuIcon,
                                                item.menuTitle,
                                                item.notificationCount,
                                                result.promoText,
                                                item.visibility,
                                                item.isBigMenu,
                                                item.highlight,
                                                item.isSystemMenu
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        previousState.copy(menuItemsState = newMenuState)
                    }
                    is DrawerBodyResult.SetPromotextResult.Failure -> {
                        previousState.copy()
                    }
                }
            }
        }
    }

    /**
     * scan emits the idle state first and then one state per result. replay(1) keeps the latest
     * state, so a new LiveData subscriber gets it at once, and autoConnect(0) connects upstream
     * immediately, so results are reduced even while nobody observes. doOnError only reports the
     * error, which still ends the stream. The reducer must stay declared above this property,
     * because initializers run in order and scan reads it here.
     */
    override val statesLiveData: LiveData<DrawerBodyViewState> = LiveDataReactiveStreams.fromPublisher(
        intentsSubject
            .map(::actionFromIntent)
            .compose(interactor.actionProcessor)
            .doOnError(::handleThrowable)
            .scan(DrawerBodyViewState.idle(), reducer)
            .replay(1)
            .autoConnect(0)
    )

    /**
     * Each intent maps to exactly one action, with its fields passed through, and
     * UpdateNotificationsIntent maps to the argument-free UpdateNotifications action. The when has
     * no else, so a new intent type needs a branch here.
     */
    override fun actionFromIntent(intent: DrawerBodyIntent): DrawerBodyAction {
        return when (intent) {
            is DrawerBodyIntent.ChangeVisibilityIntent -> DrawerBodyAction.ChangeVisibility(intent.menuItem, intent.visibility)
            is DrawerBodyIntent.UpdateNotificationsIntent -> DrawerBodyAction.UpdateNotifications
            is DrawerBodyIntent.BigMenuIntent -> DrawerBodyAction.BigMenuAction(intent.menuTag, intent.isBig)
            is DrawerBodyIntent.HighlightMenuIntent -> DrawerBodyAction.HighlightMenuAction(intent.menuTag, intent.highlight)
            is DrawerBodyIntent.SetPromoTextIntent -> DrawerBodyAction.SetPromoTextAction(intent.menuTag, intent.promoText)
        }
    }

    /**
     * This subscribes intentsSubject to the given Flowable, so every emitted intent enters the
     * statesLiveData pipeline; each call adds another source feeding the same subject.
     */
    override fun processIntents(intents: Flowable<DrawerBodyIntent>) {
        intents.subscribe(intentsSubject)
    }
}

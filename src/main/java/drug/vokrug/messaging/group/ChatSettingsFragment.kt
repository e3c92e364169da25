/*
 * Shows a chat's participants in a RecyclerView and passes user actions on to
 * ChatSettingsPresenter. The presenter pushes item lists in through submitList. Row clicks,
 * add-friend clicks and long presses flow back from the injected delegate to the presenter. Taps
 * on the floating button are published on onAddParticipantFlow instead. The adapter and the
 * delegate's callbacks are set up in onCreate, before onViewCreated attaches that adapter to the
 * recycler.
 */
package drug.vokrug.messaging.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.R
import drug.vokrug.messaging.group.IContract.IChatSettingView
import drug.vokrug.messaging.group.adapter.ChatParticipantListDelegate
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import kotlinx.android.synthetic.main.fragment_chat_settings.*

import javax.inject.Inject

class ChatSettingsFragment : DaggerBaseCleanFragment<IChatSettingView, ChatSettingsPresenter>(), IChatSettingView {

    companion object {
        const val TAG = "ChatSettingsFragment"

        /**
         * Stores the peer under BUNDLE_CHAT_PEER, the same key ChatPresenterModule.peer reads for
         * ChatFragment.
         */
        fun create(peer: ChatPeer): Fragment {
            return ChatSettingsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("BUNDLE_CHAT_PEER", peer)
                }
            }
        }
    }

    @Inject
    lateinit var delegateChatParticipant: ChatParticipantListDelegate

    /**
     * A PublishProcessor keeps no past values, so taps made before anyone subscribes are dropped.
     */
    private val onAddParticipantProcessor = PublishProcessor.create<Unit>()

    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    val onAddParticipantFlow: Flowable<Unit>
        get() = onAddParticipantProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        // The adapter is built here, not in onViewCreated, so the field outlives view recreation
        // along with its items; before super.onCreate, whose presenter may submit the list at once.
        adapter = CompositeListAdapter(DefaultDiffUtilCallback())
        super.onCreate(savedInstanceState)
        // The callbacks go through presenter?., so clicks that arrive while no presenter is
        // attached are ignored.
        delegateChatParticipant.onClick = { presenter?.onListItemClicked(it) }
        delegateChatParticipant.onAddToFriendClick = { presenter?.onAddFriendClicked(it) }
        delegateChatParticipant.onLongClick = { presenter?.onListItemLongClick(it) }

        // If the delegate yields no comparable-item delegate, onCreate returns here and the
        // adapter is left with no delegate to render rows.
        adapter.add(delegateChatParticipant.toComparableItemDelegate() ?: return)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        floating_button.setOnClickListener { onAddParticipantProcessor.onNext(Unit) }
    }

    override fun onDestroy() {
        // Terminates onAddParticipantFlow. Subscribers receive onComplete when the fragment is
        // destroyed.
        onAddParticipantProcessor.onComplete()
        super.onDestroy()
    }

    override fun submitList(list: List<IComparableItem>) {
        adapter.submitList(list)
    }

    override fun dismiss() {
        // Finishes the whole host activity rather than removing just this fragment. Nothing
        // happens when no activity is returned.
        getLifecycleActivity()?.finish()
    }
}

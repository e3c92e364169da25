/*
 * Shows incoming friend requests in a vertical list, or a stub with a search-friends button when
 * there are none. Dagger fills both view models in onAttach. The adapter lives from onViewCreated
 * to onDestroyView. The view-state stream is subscribed in onStart and disposed at onStop, so
 * states only reach the view while the fragment is started. Work is subscribed on the io scheduler
 * and observed on the UI thread. Each state either shows the stub or shows the list and submits
 * its items to the adapter. Row actions go to the main view model, which the adapter receives.
 */
package com.lannetia.friends.presentation.requestslist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.viewBinding
import com.lannetia.friends.R
import com.lannetia.friends.databinding.FragmentFriendRequestsListBinding
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import com.lannetia.friends.presentation.friendslist.FriendsListAdapter
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.ListMarginDecoration
import drug.vokrug.uikit.ListPaddingDecoration
import drug.vokrug.uikit.applyDecorations
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import javax.inject.Inject

class FriendRequestsListFragment : Fragment(R.layout.fragment_friend_requests_list) {

    private val binding by viewBinding(FragmentFriendRequestsListBinding::bind)

    /**
     * Nullable because it exists only between onViewCreated and onDestroyView.
     */
    private var adapter: FriendsListAdapter? = null

    @Inject
    lateinit var viewModel: IFriendRequestsListViewModel

    @Inject
    lateinit var mainViewModel: IFriendsListMainViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit view models are set before any
        // later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = FriendsListAdapter(mainViewModel)
        binding.requestsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.requestsList.adapter = adapter

        // Dimensions are float pixels truncated with toInt. The margin decoration targets rows
        // above the adapter's HEADER view type.
        binding.requestsList.applyDecorations(listOf(
                ListMarginDecoration(resources.getDimension(R.dimen.dip8).toInt(), marginAboveViewType = FriendsListAdapter.HEADER),
                ListPaddingDecoration(
                    resources.getDimension(R.dimen.dip12).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    resources.getDimension(R.dimen.dip12).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    2
                )
            )
        )
        initStub()
    }

    private fun initStub() {
        binding.stubFragment.btnSearchFriends.text = L10n.localize("search_friends")
        binding.stubFragment.btnSearchFriends.setOnDebouncedClickListener {
            mainViewModel.startContactsAnalyzer(requireContext())
        }
    }

    private fun updateViewState(viewState: FriendsRequestsListViewState) {
        // The stub and the list always get opposite visibilities.
        binding.stubFragment.root.visibility = if (viewState.isStubVisible) View.VISIBLE else View.GONE
        binding.requestsList.visibility = if (viewState.isStubVisible) View.GONE else View.VISIBLE

        // An empty state skips submitList, so the adapter keeps its previous items hidden behind
        // the stub.
        if (viewState.isStubVisible) {
            return
        }

        // The safe call makes this a no-op if a state arrives while no adapter exists.
        adapter?.submitList(viewState.requestsList)
    }

    override fun onStart() {
        super.onStart()
        // Each onStart reads the getter again and subscribes to a fresh Flowable, which the onStop
        // disposer ends.
        viewModel
                .requestsListViewStateFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError(this::updateViewState)
                .disposeBy(disposer = onStop)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    companion object {

        fun create(): FriendRequestsListFragment {
            return FriendRequestsListFragment()
        }
    }

}

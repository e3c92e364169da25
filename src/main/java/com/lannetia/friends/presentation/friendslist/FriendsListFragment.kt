/*
 * Shows the user's friends in a RecyclerView with sticky headers, or a search stub in its place.
 * View models are injected on attach, and on view creation the adapter, layout manager,
 * decorations and stub button are set up. From start to stop the fragment listens to the
 * view-state stream and either shows the stub or submits the new list to the adapter.
 */
package com.lannetia.friends.presentation.friendslist

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lannetia.friends.R
import com.lannetia.friends.databinding.FragmentFriendsListBinding
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import com.lannetia.viewBinding

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.ListMarginDecoration
import drug.vokrug.uikit.ListPaddingDecoration
import drug.vokrug.uikit.applyDecorations
import drug.vokrug.uikit.recycler.sticky.StickyHeadersLinearLayoutManager

import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

import javax.inject.Inject

class FriendsListFragment : Fragment(R.layout.fragment_friends_list) {

    @Inject
    lateinit var mainViewModel: IFriendsListMainViewModel
    @Inject
    lateinit var viewModel: IFriendsListViewModel

    /**
     * Nullable so that onDestroyView can drop it with the old view; states that arrive while it is
     * null are skipped by the safe call in updateViewState.
     */
    private var friendsListAdapter: FriendsListAdapter? = null
    private val binding: FragmentFriendsListBinding by viewBinding {
        FragmentFriendsListBinding.bind(it)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both view models are set before onViewCreated
        // or onStart read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made for every view, since the previous one is dropped in
        // onDestroyView.
        friendsListAdapter = FriendsListAdapter(mainViewModel)
        binding.friendsList.apply {
            layoutManager = StickyHeadersLinearLayoutManager<FriendsListAdapter>(
                this@FriendsListFragment.context,
                RecyclerView.VERTICAL,
                false
            )
            adapter = friendsListAdapter
        }
        // A margin is set below header rows. The three padding decorations end in 1, 2 and 3,
        // equal to FRIEND_ITEM, REQUEST_ITEM and FAMILIAR_ITEM; only the first uses dip16 in its
        // third argument, where the others use dip12.
        binding.friendsList.applyDecorations(
            listOf<RecyclerView.ItemDecoration>(
                ListMarginDecoration(resources.getDimension(R.dimen.dip8).toInt(), marginBelowViewType = FriendsListAdapter.HEADER),
                ListPaddingDecoration(
                    resources.getDimension(R.dimen.dip12).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    resources.getDimension(R.dimen.dip16).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    1
                ),
                ListPaddingDecoration(
                    resources.getDimension(R.dimen.dip12).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    resources.getDimension(R.dimen.dip12).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    2
                ),
                ListPaddingDecoration(
                    resources.getDimension(R.dimen.dip12).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    resources.getDimension(R.dimen.dip12).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    resources.getDimension(R.dimen.dip8).toInt(),
                    3
                )
            )
        )
        initStub()
    }

    private fun initStub() {
        binding.stubFragment.apply {
            btnSearchFriends.text = L10n.localize("search_friends")
            btnSearchFriends.setOnDebouncedClickListener {
                mainViewModel.startContactsAnalyzer(requireContext())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed on each start and disposed on stop, so the UI is updated only between onStart
        // and onStop. Views are touched only on the UI thread. An error goes to handleThrowable
        // and ends this subscription until the next onStart.
        viewModel.friendsListViewStateFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        {
                            updateViewState(it)
                        },
                        ::handleThrowable
                ).disposeBy(onStop)
    }

    /**
     * Stub and list are never shown together. Example: isStubVisible true gives stub VISIBLE, list
     * GONE and no submit, so the adapter keeps its last list; false shows the list and diffs the
     * new items against it.
     */
    private fun updateViewState(viewState: FriendsListViewState) {
        binding.stubFragment.root.visibility = if (viewState.isStubVisible) View.VISIBLE else View.GONE
        binding.friendsList.visibility = if (viewState.isStubVisible) View.GONE else View.VISIBLE
        if (!viewState.isStubVisible) {
            friendsListAdapter?.submitList(viewState.friendsList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        friendsListAdapter = null
    }

    companion object {
        fun create(): FriendsListFragment {
            return FriendsListFragment()
        }
    }
}

/*
 * Base fragment that binds a list presenter to a RecyclerView. When the view is created it finds
 * the list, empty view and loader, and it forwards the presenter's list-view calls to those
 * widgets and to the adapter. It also reports when scrolling nears either end of the list.
 * Subclasses supply the adapter and may replace the layout manager or hook the end and start
 * events. Widget references exist only between view creation and onDestroyView, which clears them.
 */
package drug.vokrug.activity.material.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.DgvgBaseMVPFragment;
import drug.vokrug.activity.material.main.search.strategy.DataLoaderScrollListener;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;

import java.util.List;

import mvp.list.IListView;
import mvp.list.ListPresenter;

public abstract class ListMVPFragment<LV extends IListView<T>, P extends ListPresenter<LV, T>, T> extends DgvgBaseMVPFragment<P, LV>
    implements IListView<T>, IScrollable {

    protected RecyclerView recycler;
    protected View emptyView;
    protected View loader;
    protected RecyclerViewAdapter adapter;
    protected LinearLayoutManager layoutManager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        recycler = (RecyclerView) view.findViewById(R.id.content_list);
        emptyView = view.findViewById(fr.im.R.id.empty);
        loader = view.findViewById(fr.im.R.id.loader);
        // The layout manager is built before the scroll listener because the listener is
        // constructed with it, and it must be set on the recycler first.
        layoutManager = createLayoutManager();
        recycler.setLayoutManager(layoutManager);
        // Near the end, the subclass hook runs first, then the presenter is told and a loadMore
        // statistics event is recorded; near the start, only the subclass hook runs.
        recycler.addOnScrollListener(new DataLoaderScrollListener(layoutManager, recycler, () -> {
            onCloseToEnd();
            getPresenter().onCloseToEnd();
            UnifyStatistics.clientChatsScreen("loadMore");
        }, this::onCloseToStart));
        adapter = createAdapter();
        recycler.setAdapter(adapter);
    }

    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    protected abstract RecyclerViewAdapter createAdapter();

    @Override
    protected void onViewDestroyedImpl() {
        // Detaching the adapter lets the RecyclerView release it while the view is torn down.
        recycler.setAdapter(null);
    }

    @Override
    public void showData(List<T> data) {
        adapter.setData(data);
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecyclerViewVisible(boolean visible) {
        recycler.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyLoaderVisible(boolean visible) {
        loader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFooterLoaderVisible(boolean visible) {
        adapter.setFooterLoaderVisible(visible);
    }

    @Override
    public void updateItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void scrollToBegin() {
        // The null check matters because scrollToBegin can be called from outside after
        // onDestroyView has cleared the recycler, for example by a tab bar through IScrollable.
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }

    /**
     * Hooks for subclasses; by default nothing happens when the list nears its end or its start.
     */
    protected void onCloseToEnd() {
        //do nothing
    }

    protected void onCloseToStart() {
        //do nothing
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        recycler = null;
        layoutManager = null;
        emptyView = null;
        loader = null;
    }
}

package mvp.list;

import java.util.List;

import drug.vokrug.utils.ThreadingUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subscribers.DisposableSubscriber;

import mvp.ViewPresenter;

/**
 * Shows a data provider's list while started: the first page is asked for when the list is empty,
 * the next when the view comes close to the end, and the view's list, loaders and empty view
 * follow each change.
 */
public class ListPresenter<V extends IListView<T>, T> extends ViewPresenter<V> {

    public final ListDataProvider<T> dataProvider;
    private Disposable subscription = Disposables.disposed();

    public ListPresenter(ListDataProvider<T> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public void onStart() {
        super.onStart();
        subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        subscription.dispose();
    }

    protected void subscribe() {
        subscription.dispose();
        subscription = dataProvider.subscribe(true, new DisposableSubscriber<List<T>>() {
            @Override
            public void onNext(List<T> items) {
                updateViewStateOnMainThread();
            }

            @Override
            public void onError(Throwable t) {
                updateViewStateOnMainThread();
            }

            @Override
            public void onComplete() {
                updateViewStateOnMainThread();
            }
        });
        if (dataProvider.getData().isEmpty()) {
            dataProvider.query();
        }
    }

    protected void reset() {
        subscription.dispose();
        dataProvider.reset();
    }

    /**
     * Pages come on the main thread; items added or removed from elsewhere may come on any (a
     * command's answer adds the photo just posted), and the view changes on the main thread.
     */
    private void updateViewStateOnMainThread() {
        ThreadingUtils.runOnMainThread(this::updateViewState);
    }

    protected void updateViewState() {
        if (view == null) {
            return;
        }
        List<T> data = getData();
        view.showData(data);
        view.setEmptyViewVisible(showEmptyView(data));
        view.setEmptyLoaderVisible(showEmptyLoader(data));
        view.setFooterLoaderVisible(showFooterLoader(data));
        view.setRecyclerViewVisible(showRecycler(data));
    }

    protected boolean showEmptyView(List<T> data) {
        return data.isEmpty() && !dataProvider.hasMore();
    }

    protected boolean showEmptyLoader(List<T> data) {
        return data.isEmpty() && dataProvider.hasMore();
    }

    protected boolean showFooterLoader(List<T> data) {
        return !data.isEmpty() && dataProvider.hasMore();
    }

    protected boolean showRecycler(List<T> data) {
        return !data.isEmpty();
    }

    public void onCloseToEnd() {
        dataProvider.query();
    }

    public List<T> getData() {
        return dataProvider.getData();
    }

    public ListState<T> getState() {
        return dataProvider.getState();
    }
}

/*
 * Wraps another list provider built from the given state and mirrors its items as CheckItems, all
 * checked. It takes the wrapped provider's items at construction, then subscribes to its updates
 * and appends each page it emits. Its own query only starts the wrapped provider's query and
 * returns no pages, so all growth comes through that subscription. reset clears both and
 * subscribes again, because the wrapped provider's reset replaces the processor the old
 * subscription listened to.
 */
package mvp.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * The list of another provider with a check mark on each item, all checked at first. Loading is
 * the original provider's: its new items come here checked.
 */
public class CheckItemListDataProvider<T, P extends ListDataProvider<T>> extends ListDataProvider<CheckItem<T>> {

    private final P originalDataProvider;

    public CheckItemListDataProvider(ListState<T> state, Function<ListState<T>, P> providerFactory) throws Exception {
        // Starts from an empty state with no filter; the next lines replace the data this sets.
        super(new NoFilter<CheckItem<T>>(), ListDataProvider.<CheckItem<T>>initialState());
        originalDataProvider = providerFactory.apply(state);
        data = checkItems(originalDataProvider.getData());
        subscribeOnOriginal();
    }

    public P getOriginalDataProvider() {
        return originalDataProvider;
    }

    private List<CheckItem<T>> checkItems(List<T> items) {
        List<CheckItem<T>> checkItems = new ArrayList<>(items.size());
        for (T item : items) {
            checkItems.add(new CheckItem<>(item, true));
        }
        return checkItems;
    }

    private void subscribeOnOriginal() {
        // false: the constructor has already taken the current items, so only later pages arrive
        // here.
        originalDataProvider.subscribe(false, new DisposableSubscriber<List<T>>() {
            @Override
            public void onNext(List<T> items) {
                List<CheckItem<T>> added = checkItems(items);
                List<CheckItem<T>> newData = new ArrayList<>(data);
                newData.addAll(added);
                data = newData;
                emitData(added);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
                emitData(Collections.<CheckItem<T>>emptyList());
            }
        });
    }

    @Override
    protected Flowable<Chunk<CheckItem<T>>> query(List<CheckItem<T>> data, int filteredItemsCount) {
        originalDataProvider.query();
        return Flowable.empty();
    }

    @Override
    public boolean hasMore() {
        return originalDataProvider.hasMore();
    }

    @Override
    public void reset() {
        super.reset();
        originalDataProvider.reset();
        subscribeOnOriginal();
    }
}

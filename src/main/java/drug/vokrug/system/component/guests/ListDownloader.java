/*
 * Downloads a complete list page by page and emits it as one concatenated list. A CommandFactory
 * builds the request for each limit and offset. A parser turns the raw answer into a Chunk
 * carrying items and a more flag. getList starts at offset 0 and keeps going while chunks report
 * more.
 */
package drug.vokrug.system.component.guests;

import drug.vokrug.activity.material.main.search.todo.CollectionUtils;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.server.data.Command;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import mvp.list.Chunk;

public class ListDownloader<T> {

    final Function<Object[], Chunk<T>> parser;
    final CommandFactory commandFactory;

    interface CommandFactory {
        Command create(int limit, int offset);
    }

    public final BiFunction<List<T>, List<T>, List<T>> CONCAT = (first, second) -> CollectionUtils.concat(first, second);

    public ListDownloader(Function<Object[], Chunk<T>> parser, CommandFactory commandFactory) {
        this.parser = parser;
        this.commandFactory = commandFactory;
    }

    public Flowable<List<T>> getList(final int limit) {
        return getGuests(limit, 0);
    }

    private Flowable<List<T>> getGuests(final int limit, final int offset) {
        // Each next page is only built inside flatMap after the current page is parsed, so pages
        // are requested one after another. zip waits for the rest before concatenating. With limit
        // 20, pages at offsets 0, 20 and 40 produce page0 + page1 + page2 in order. An error on
        // any page fails the whole result.
        return RxUtils.<Object[]>observableFrom(commandFactory.create(limit, offset))
                .map(parser)
                .flatMap(chunk -> {
                    //noinspection unchecked
                    Flowable<List<T>> just = Flowable.just(chunk.ts);
                    if (chunk.hasMore) {
                        return Flowable.zip(just, getGuests(limit, offset + limit), CONCAT);
                    }
                    return just;
                });
    }

}

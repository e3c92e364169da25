package server;

import java.util.List;

/** Part of the backend stand-in (stubs/server): one page of a list, as the list commands ask for it. */
final class Page {

    private Page() {
    }

    /** The items from offset on, limit of them at most; more follow when offset plus their count is short of the list's size. */
    static <T> List<T> of(List<T> items, long limit, long offset) {
        int from = (int) Math.min(offset, items.size());
        return items.subList(from, (int) Math.min(from + limit, items.size()));
    }
}

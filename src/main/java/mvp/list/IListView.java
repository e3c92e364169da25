package mvp.list;

import java.util.List;

/**
 * A view that shows a list presenter's items, and its loaders and empty view.
 */
public interface IListView<T> {

    void showData(List<T> data);

    void setEmptyViewVisible(boolean visible);

    void setRecyclerViewVisible(boolean visible);

    void setEmptyLoaderVisible(boolean visible);

    void setFooterLoaderVisible(boolean visible);

    void updateItem(int position);
}

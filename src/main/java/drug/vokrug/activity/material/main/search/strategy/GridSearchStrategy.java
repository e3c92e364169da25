/*
 * Lays out search results as a grid whose column count is fixed at construction, and reports the
 * names that identify this layout. decorate builds the adapter, grid manager, span rule and scroll
 * loader together, so all of them use the same column count. The type constant only chooses
 * between the grid2 and grid3 names and localisation keys.
 */
package drug.vokrug.activity.material.main.search.strategy;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.activity.material.main.search.SearchAdapter;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.imageloader.domain.ImageType;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class GridSearchStrategy implements IMaterialSearchStrategy {

    public static final int FEW = 1;
    public static final int MANY = 2;

    /**
     * Expected to be FEW or MANY; the name getters treat any value other than MANY as the grid2
     * variant.
     */
    private int type;
    final int columnCount;
    private final Context ctx;
    private final Consumer<BaseUserData> avatarAction;
    private final Consumer<BaseUserData> chatAction;
    private final Action scrollToBottom;
    private final int fabIcon;

    public GridSearchStrategy(int type, int columnCount, Context ctx, Consumer<BaseUserData> avatarAction, Consumer<BaseUserData> chatAction, Action scrollToBottom, int fabIcon) {
        this.type = type;
        this.columnCount = columnCount;
        this.ctx = ctx;
        this.avatarAction = avatarAction;
        this.chatAction = chatAction;
        this.scrollToBottom = scrollToBottom;
        this.fabIcon = fabIcon;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getTypeName() {
        return type == MANY? "grid3" : "grid2";
    }

    @Override
    public SearchAdapter decorate(RecyclerView list) {
        SearchAdapter adapter = new SearchAdapter(ctx, avatarAction, chatAction, columnsCount());
        GridLayoutManager manager = new GridLayoutManager(ctx, columnCount);
        manager.setSpanSizeLookup(new FooterAwareSpanSizeLookup(columnCount, adapter));
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        // Loading starts once about five rows or fewer remain. With 3 columns that is 3 * 5 = 15
        // items from the end. No action is given for the top of the list.
        list.addOnScrollListener(new DataLoaderScrollListener(manager, list, scrollToBottom, columnsCount()*5, null, DataLoaderScrollListener.ITEMS_BEFORE_START));
        return adapter;
    }

    @Override
    public String getL10nKey() {
        return type == MANY ? "search_style_grid3" : "search_style_grid2";
    }

    @Override
    public int columnsCount() {
        return columnCount;
    }

    @Override
    public String getAvatarType() {
        return ImageType.AVATAR.getMiddleType();
    }

    /**
     * Items of view type -2 take one cell and every other view type spans the full row. With 3
     * columns a -2 item sits beside two others, while anything else fills its own row.
     */
    private class FooterAwareSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final int columnCount;
        private final SearchAdapter adapter;

        public FooterAwareSpanSizeLookup(int columnCount, SearchAdapter adapter) {
            this.columnCount = columnCount;
            this.adapter = adapter;
        }

        @Override
        public int getSpanSize(int position) {
            int itemViewType = adapter.getItemViewType(position);
            if (itemViewType == -2) {
                return 1;
            }
            return columnCount;
        }
    }
}

/*
 * Presents search results as a single-column vertical list, identified by type 0, the name list
 * and its localisation key. decorate gives the adapter a column count of 1 and installs a loader
 * listener that asks for more data near the bottom.
 */
package drug.vokrug.activity.material.main.search.strategy;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.activity.material.main.search.SearchAdapter;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.imageloader.domain.ImageType;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ListSearchStrategy implements IMaterialSearchStrategy {

    private final Context ctx;
    private final Consumer<BaseUserData> avatarAction;
    private final Consumer<BaseUserData> chatAction;
    private final Action scrollToBottom;

    public ListSearchStrategy(Context ctx, Consumer<BaseUserData> avatarAction, Consumer<BaseUserData> chatAction, Action scrollToBottom) {
        this.ctx = ctx;
        this.avatarAction = avatarAction;
        this.chatAction = chatAction;
        this.scrollToBottom = scrollToBottom;
    }

    @Override
    public SearchAdapter decorate(RecyclerView list) {
        SearchAdapter adapter = new SearchAdapter(ctx, avatarAction, chatAction, columnsCount());
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        // The four-argument constructor applies the defaults. The bottom action runs once two or
        // fewer items remain past the last visible one, and no action runs near the top.
        list.addOnScrollListener(new DataLoaderScrollListener(manager, list, scrollToBottom, null));
        return adapter;
    }

    @Override
    public String getAvatarType() {
        return ImageType.AVATAR.getListType();
    }

    @Override
    public int getType() {
        // 0 differs from GridSearchStrategy's FEW (1) and MANY (2), so type lookups in the factory
        // stay unambiguous.
        return 0;
    }

    @Override
    public String getTypeName() {
        return "list";
    }

    @Override
    public int columnsCount() {
        return 1;
    }

    @Override
    public String getL10nKey() {
        return "search_style_list";
    }
}

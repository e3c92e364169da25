/*
 * Holds the three search layouts and decides which one is current. The choice is stored as a
 * counter taken modulo the number of strategies. Before the counter is initialised, the search
 * config's default type name picks the layout, with the first one as fallback. Switching advances
 * the counter until the wanted type comes up.
 */
package drug.vokrug.activity.material.main.search.strategy;

import android.content.Context;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.SearchConfig;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.config.Config;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mvp.utils.PreferencesCounter;

public class SearchStrategyFactory {

    final List<IMaterialSearchStrategy> strategies = new ArrayList<>();
    final Context ctx;
    private final PreferencesCounter counter;

    public SearchStrategyFactory(Context ctx, Consumer<BaseUserData> avatarAction, Consumer<BaseUserData> chatAction, Action scrollToBottomAction) {
        this.ctx = ctx;
        counter = new PreferencesCounter(ctx, "SearchStrategyFactory");

        final int columnsCountFew = ctx.getResources().getInteger(R.integer.material_search_column_count);
        // Order matters: counter modulo 3 maps 0 to this grid, 1 to the next grid and 2 to the
        // list.
        strategies.add(new GridSearchStrategy(GridSearchStrategy.MANY, columnsCountFew, ctx, avatarAction, chatAction, scrollToBottomAction, R.drawable.ic_fab_grid));

        final int columnsCountMany = ctx.getResources().getInteger(R.integer.material_search_column_count_2);
        strategies.add(new GridSearchStrategy(GridSearchStrategy.FEW, columnsCountMany, ctx, avatarAction, chatAction, scrollToBottomAction, R.drawable.ic_fab_photo));


        strategies.add(new ListSearchStrategy(ctx, avatarAction, chatAction, scrollToBottomAction));


    }


    /**
     * Advances one step at a time, at most once per strategy. From counter 4 (position 1), asking
     * for type 0 moves to 5, which is position 2, the list, and stops. An unknown type makes a
     * full lap and leaves counter modulo the count unchanged.
     */
    public void changeToType(int type) {
        for (int i = 0; i < strategies.size(); i++) {
            counter.incrementAndGet();
            if (peekCurrentStrategy().getType() == type) return;
        }
    }

    public IMaterialSearchStrategy peekCurrentStrategy() {
        if (counter.isInitialized()) {
            int position = (int) (counter.get()%strategies.size());
            return strategies.get(position);
        } else {
            SearchConfig config = Config.SEARCH.objectFromJson(SearchConfig.class);
            for (int i = 0; i < strategies.size(); i++) {
                IMaterialSearchStrategy strategy = strategies.get(i);
                if (config.defaultTypeMaterial.equals(strategy.getTypeName())) return strategy;
            }
            return strategies.get(0);
        }
    }

    /**
     * Returns the very list the factory rotates through, not a copy.
     */
    public List<IMaterialSearchStrategy> getStrategies() {
        return strategies;
    }
}

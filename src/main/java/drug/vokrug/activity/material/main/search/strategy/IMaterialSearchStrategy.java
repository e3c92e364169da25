/*
 * Contract for a search-result layout: it wires a RecyclerView with adapter and layout manager,
 * and exposes type id, names, columns and avatar size.
 */
package drug.vokrug.activity.material.main.search.strategy;

import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.activity.material.main.search.SearchAdapter;

public interface IMaterialSearchStrategy {

    public int getType();
    public String getTypeName();
    public SearchAdapter decorate(RecyclerView list);
    public String getL10nKey();
    public int columnsCount();
    public String getAvatarType();
}

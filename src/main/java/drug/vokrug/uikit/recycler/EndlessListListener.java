/*
 * Callback that EndlessRecyclerView fires when scrolling nears the list's end.
 */
package drug.vokrug.uikit.recycler;

public interface EndlessListListener {

    void lastItemIsGoingToShow();
}

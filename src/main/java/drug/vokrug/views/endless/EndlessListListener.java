/*
 * Callback that endless views invoke once scrolling nears the end of loaded items.
 */
package drug.vokrug.views.endless;

public interface EndlessListListener {

    void onEndReached();

}

/*
 * Callback telling a search fragment it may now accept search data.
 */
package drug.vokrug.activity.search;

public interface ISearchFragment {

    public void onReady();

}

/*
 * Marker interface that declares no methods.
 */
package drug.vokrug.activity.material.main.search;

public interface ISearchDataProvider {
}

package drug.vokrug.uikit.recycler;

/**
 * Holds the default distance from the end, in items not yet shown, that triggers loading more.
 */
public interface IEndlessView {

	/**
	 * Количество неотображаемых элементов списка до запроса следующей порции
	 * */
	int ITEMS_COUNT_BEFORE_REQUEST = 5;
}

package drug.vokrug.widget;

/**
 * Элемент списка, связанный с id и с userId.
 */
public interface Identifiable {
    /**
     * Both ids are boxed, so implementations can return null.
     */
    Long getId();

    Long getUserId();
}

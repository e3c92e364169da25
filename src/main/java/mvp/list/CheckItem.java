package mvp.list;

/**
 * An item of a list the user picks from, and whether it is picked.
 */
public class CheckItem<T> {

    public final T item;
    public Boolean checked;

    public CheckItem(T item, Boolean checked) {
        this.item = item;
        this.checked = checked;
    }
}

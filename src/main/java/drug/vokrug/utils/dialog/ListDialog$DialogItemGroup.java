package drug.vokrug.utils.dialog;

/**
 * A group header. A null or empty title hides the header, and a null iconResId hides the icon.
 */
public class ListDialog$DialogItemGroup {
    private final CharSequence subtitle;
    private final Integer iconResId;
    private final int id;
    private CharSequence title;
    public ListDialog$DialogItemGroup(int i, CharSequence title) {
        this(i, title, null, null);
    }
    public ListDialog$DialogItemGroup(int id, CharSequence title, Integer iconResId, CharSequence subtitle) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
        this.subtitle = subtitle;
    }
    public CharSequence getTitle() {
        return title;
    }
    public CharSequence getSubtitle() {
        return subtitle;
    }
    public Integer getIconResId() {
        return iconResId;
    }
}

package drug.vokrug.utils.dialog;

/**
 * Called when a header is tapped, which would otherwise collapse the group.
 */
public interface ListDialog$OnGroupClicked {
    void onGroupClicked(ListDialog$DialogItemGroup dialogItem);
}

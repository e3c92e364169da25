/*
 * Implemented by list row holders so a click can redraw their selection mark.
 */
package drug.vokrug.activity.share;

public interface ISelectableHolder {
    public void setSelected(boolean animate, boolean selected);
}

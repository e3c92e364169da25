/*
 * Lets a view read and change an activity's scroll offset; reads return an int while writes take a
 * float.
 */
package drug.vokrug.activity.profile;

public interface ScrollListenActivity {

    public int getScrollOffset();

    public void setScrollOffset(float scrollOffset);
}

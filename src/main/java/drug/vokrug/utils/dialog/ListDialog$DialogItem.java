package drug.vokrug.utils.dialog;

import android.graphics.drawable.Drawable;

/**
 * One list entry. Only the tag can change. These constructors always leave subtitle and drawable
 * null, so an icon can only come from a drawableGetter.
 */
public class ListDialog$DialogItem {
    private final CharSequence title;
    private final CharSequence subtitle;
    private final Drawable drawable;
    private final int position;
    private final IDrawableGetter drawableGetter;

    private Object tag;

    /**
     * position is whatever the caller passes, not the row index. With no equals, the selection is
     * matched by reference.
     */
    public ListDialog$DialogItem(int i, CharSequence title) {
        position = i;
        this.title = title;
        subtitle = null;
        drawable = null;
        drawableGetter = null;
    }
    public ListDialog$DialogItem(int i, CharSequence title, IDrawableGetter drawableGetter) {
        position = i;
        this.title = title;
        subtitle = null;
        drawable = null;
        this.drawableGetter = drawableGetter;
    }

    public CharSequence getTitle() {
        return title;
    }
    public CharSequence getSubtitle()
    {
        return subtitle;
    }
    public int getPosition() {
        return position;
    }
    public Object getTag() {
        return tag;
    }
    public void setTag(Object tag) {
        this.tag = tag;
    }
    public Drawable getDrawable()
    {
        return drawable;
    }
    public IDrawableGetter getDrawableGetter()
    {
        return drawableGetter;
    }
    /**
     * Each position equals its array index. For example, two strings get positions 0 and 1.
     */
    public static ListDialog$DialogItem[] fromStrings(String[] strings)
    {
        ListDialog$DialogItem[] res = new ListDialog$DialogItem[strings.length];
        for(int i = 0; i < strings.length; i++)
        {
            res[i] = new ListDialog$DialogItem(i, strings[i]);
        }
        return res;
    }
}

/*
 * Something that exposes display text, a count, an enabled flag and a refresh.
 */
package drug.vokrug.objects.system;

public interface IDataDescriptor {
    public CharSequence getText();
    public int getCount();
    public void update();
    public boolean isEnabled();
}

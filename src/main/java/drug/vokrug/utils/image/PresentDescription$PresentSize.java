package drug.vokrug.utils.image;

public class PresentDescription$PresentSize {
    public final String resourceName;
    public final int pixels;
    public final int level;

    PresentDescription$PresentSize(int level, int pixels) {
        this.level = level;
        this.pixels = pixels;
        // Level 3 gives "gift3"; pixels do not affect the name.
        this.resourceName = "gift" + level;
    }
}

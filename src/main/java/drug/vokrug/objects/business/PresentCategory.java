package drug.vokrug.objects.business;

/**
 * A category of presents (PresentsProvider's category ids) with its localized title.
 */
public class PresentCategory {
    private final Long id;
    private final String name;

    public PresentCategory(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

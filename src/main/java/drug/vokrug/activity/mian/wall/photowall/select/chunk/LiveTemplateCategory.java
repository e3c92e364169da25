/*
 * Groups live templates under a category id, which also serves as the ChunkHelper identity
 * returned by getId. The constructor stores an unmodifiable view of the given list. The
 * no-argument constructor leaves templates null.
 */
package drug.vokrug.activity.mian.wall.photowall.select.chunk;

import drug.vokrug.system.command.chunk.ChunkHelper;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class LiveTemplateCategory implements ChunkHelper.Id, Serializable {
    public long categoryId;
    public List<LiveTemplate> templates;

    public LiveTemplateCategory(long categoryId, List<LiveTemplate> templates) {
        this.categoryId = categoryId;
        // Only a read-only view: later changes to the caller's list still show through it.
        this.templates = Collections.unmodifiableList(templates);
    }

    public LiveTemplateCategory() {
    }

    @Override
    public String toString() {
        return "LiveTemplateCategory{" +
                "categoryId=" + categoryId +
                ", templates=" + templates +
                '}';
    }

    @Override
    public long getId() {
        return categoryId;
    }
}

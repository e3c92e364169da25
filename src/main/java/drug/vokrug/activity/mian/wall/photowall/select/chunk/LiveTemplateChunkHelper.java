/*
 * Plugs live templates into the generic chunk loader. The base class is given two numeric
 * constants and a configured chunk list size, and it hands raw data to parseMedia. It then pairs
 * each category id with its parsed list through buildCategory.
 */
package drug.vokrug.activity.mian.wall.photowall.select.chunk;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.system.Config;
import drug.vokrug.system.command.chunk.ChunkHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveTemplateChunkHelper extends ChunkHelper {

    public LiveTemplateChunkHelper() {
        super(161, 162, Config.LIVE_TEMPLATE_CHUNK_LIST.asInt());
    }

    @Override
    protected Id buildCategory(Long category, List media) {
        return createCategory(category, media);
    }

    /**
     * Overridable hook that buildCategory delegates to, so a subclass can return its own category
     * object.
     */
    protected LiveTemplateCategory createCategory(Long categoryId, List<LiveTemplate> templates) {
        return new LiveTemplateCategory(categoryId, templates);
    }

    @Override
    protected List<LiveTemplate> parseMedia(Object data) {
        ArrayList<LiveTemplate> result = new ArrayList<>();
        // Data must be an array of collections, each read in order as id, type, then one payload
        // value. A value of another boxed type fails its cast with a ClassCastException.
        ICollection[] list = (ICollection[]) data;
        for (ICollection c : list) {
            Iterator iterator = c.iterator();
            long id = (long) iterator.next();
            long type = (long) iterator.next();
            LiveTemplate.Param param;
            // type 2 carries a sticker id, any other type carries text
            if (type == 2L) {
                long stickerId = (long) iterator.next();
                param = new LiveTemplate.Sticker(stickerId);
            } else {
                String text = (String) iterator.next();
                param = new LiveTemplate.Text(text);
            }
            LiveTemplate template = new LiveTemplate(id, type, param);
            result.add(template);
        }
        return result;
    }
}

/*
 * Flattens template categories into rows for a RecyclerView. Each category whose id is not zero
 * gets a row, plus one stickers row that gathers the sticker templates of every category,
 * including the zero-id one. Rows are built once in the constructor, bound by position and typed 0
 * for stickers and 1 for categories. Clicks resolve the row from the holder's adapter position and
 * go to the ClickListener.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.categories;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplateCategory;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.image.TemplateCategoryImageLoader;
import drug.vokrug.utils.sticker.StickersProvider;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final List<LiveTemplateCategory> categories;
    /**
     * Rows in display order; every position RecyclerView passes indexes into this list.
     */
    final List<Item> items = new ArrayList<>();
    final Context context;
    final ClickListener clickListener;

    private final StickersProvider stickersProvider;
    private final TemplateCategoryImageLoader templatesLoader;

    public SelectCategoryAdapter(List<LiveTemplateCategory> categories, Context context, ClickListener clickListener) {
        this.categories = categories;
        this.context = context;
        this.clickListener = clickListener;

        ArrayList<LiveTemplate> stickers = new ArrayList<>();
        for (LiveTemplateCategory category : categories) {
            // Category zero gets no row of its own, but its stickers are still collected below.
            if (category.categoryId != 0) {
                items.add(new CategoryItem(category));
            }
            for (LiveTemplate template : category.templates) {
                if (template.param instanceof LiveTemplate.Sticker) {
                    stickers.add(template);
                }
            }
        }
        if (!stickers.isEmpty()) {
            // all stickers are shown as one row, placed no lower than the fourth position
            StickersItem item = new StickersItem(stickers);
            // With five category rows the stickers row goes to index 3, after the first three.
            // With two rows min gives 2, so it is appended at the end.
            items.add(Math.min(3, items.size()), item);
        }

        // Loaders are fetched once from the shared image cache and reused for every bind.
        ImageCacheComponent imageCache = ImageCacheComponent.get();
        this.stickersProvider = imageCache.getStickersProvider();
        this.templatesLoader = imageCache.getTemplatesLoader();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 1 comes from getItemViewType for category rows; any other type gets the stickers
        // layout.
        if (viewType == 1) {
            return new CategoryViewHolder(inflater.inflate(R.layout.item_template_category, parent, false));
        } else {
            return new StickersViewHolder(inflater.inflate(R.layout.item_template_stickers, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        if (item instanceof CategoryItem) {
            CategoryViewHolder category_holder = (CategoryViewHolder) holder;
            // The category id picks the localization key, e.g. id 7 looks up
            // notice_template_category.7.
            String name = L10n.translate("notice_template_category." + ((CategoryItem) item).category.getId());
            category_holder.label.setText(name);
            templatesLoader.loadImage(((CategoryItem) item).category.categoryId, category_holder.thumbnail);
        } else {
            StickersViewHolder sticker_holder = (StickersViewHolder) holder;
            // The number of sticker slots comes from the inflated layout's children, not from the
            // data.
            int count = sticker_holder.stickersLayout.getChildCount();
            StickersItem stickerItem = (StickersItem) item;
            // Slot i shows the i-th sticker while stickers remain. Leftover slots are hidden so a
            // reused holder keeps no stale image.
            for (int i = 0; i < count; i++) {
                ImageView imageView = (ImageView) sticker_holder.stickersLayout.getChildAt(i);
                if (i < stickerItem.templates.size()) {
                    LiveTemplate template = stickerItem.templates.get(i);
                    long stickerId = ((LiveTemplate.Sticker) template.param).stickerId;
                    stickersProvider.loadStickerImage(stickerId, imageView);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            // The counter shows only when the stickers fill every slot. With three slots, two
            // stickers hide it, while three or more show the total.
            if (stickerItem.templates.size() < count) {
                sticker_holder.counter.setVisibility(View.GONE);
            } else {
                sticker_holder.counter.setVisibility(View.VISIBLE);
                sticker_holder.counter.setText(String.valueOf(stickerItem.templates.size()));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        // Must stay in step with the type check in onCreateViewHolder.
        return item instanceof StickersItem ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView label;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.img);
            label = (TextView) itemView.findViewById(R.id.text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row at click time from the holder's current position. The cast
                    // holds because only category rows get this holder type.
                    CategoryItem item = (CategoryItem) items.get(getAdapterPosition());
                    clickListener.onCategoryClick(item);
                }
            });
        }
    }

    class StickersViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout stickersLayout;
        final TextView counter;

        public StickersViewHolder(View itemView) {
            super(itemView);
            stickersLayout = (LinearLayout) itemView.findViewById(R.id.first_three_stickers);
            counter = (TextView) itemView.findViewById(R.id.counter);
            // Tapping the counter opens the whole sticker list, while tapping a single slot picks
            // that sticker directly.
            counter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onStickersClick(getStickersItem());
                }
            });
            int count = stickersLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                // Copied into a final local so each anonymous listener keeps its own slot index.
                final int index = i;
                stickersLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hidden slots do not receive clicks, so index stays within the templates
                        // list.
                        LiveTemplate template = getStickersItem().templates.get(index);
                        clickListener.onTemplateClick(template);
                    }
                });
            }
        }

        /**
         * Looks up the row this holder is currently bound to.
         */
        final StickersItem getStickersItem() {
            return (StickersItem) items.get(getAdapterPosition());
        }
    }

    public interface ClickListener {
        void onCategoryClick(CategoryItem item);
        void onTemplateClick(LiveTemplate template);
        void onStickersClick(StickersItem item);
    }

    abstract class Item {
    }

    public class CategoryItem extends Item {
        final LiveTemplateCategory category;

        CategoryItem(LiveTemplateCategory category) {
            this.category = category;
        }
    }

    public class StickersItem extends Item {
        /**
         * Filled in category order, then template order within each category.
         */
        public final ArrayList<LiveTemplate> templates;

        StickersItem(ArrayList<LiveTemplate> templates) {
            this.templates = templates;
        }
    }
}

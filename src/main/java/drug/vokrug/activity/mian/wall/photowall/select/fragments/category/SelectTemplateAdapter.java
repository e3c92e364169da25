/*
 * Turns one category's templates into list rows: each text template gets its own row, and all
 * sticker templates share one grouped row. The constructor builds the items list once.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all read that list by position, with
 * view type 0 for the sticker row and 1 for a text row. Clicks go back through ClickListener. A
 * text row or a single sticker image reports one template, while the counter on the sticker row
 * reports the whole group.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate.Sticker;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.image.TemplateCategoryImageLoader;
import drug.vokrug.utils.sticker.StickersProvider;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TemplateCategoryImageLoader templateLoader;
    private final StickersProvider stickersProvider;

    /**
     * The display order built in the constructor; binding and every click handler index into it by
     * adapter position.
     */
    final List<Item> items = new ArrayList<>();
    final List<LiveTemplate> templates;
    final Context context;
    final ClickListener clickListener;

    public SelectTemplateAdapter(List<LiveTemplate> templates, Context context, ClickListener clickListener) {
        this.templates = templates;
        this.context = context;
        this.clickListener = clickListener;

        // Templates whose param is a Sticker are held back for the grouped row; every other
        // template becomes a TemplateItem in input order.
        ArrayList<LiveTemplate> stickers = new ArrayList<>();
        for (LiveTemplate template : templates) {
            if (template.param instanceof Sticker) {
                stickers.add(template);
            } else {
                items.add(new TemplateItem(template));
            }
        }

        // All sticker templates are grouped into one item, placed after at most three text templates
        if (!stickers.isEmpty()) {
            StickersItem stickersItem = new StickersItem(stickers);
            // With five text templates the sticker row lands at index 3; with two, min gives 2, so
            // it goes at the end.
            items.add(Math.min(3, items.size()), stickersItem);
        }

        // The sticker provider comes from the shared ImageCacheComponent and loads each sticker
        // image straight into its slot during binding.
        ImageCacheComponent component = ImageCacheComponent.get();
        this.stickersProvider = component.getStickersProvider();
        this.templateLoader = component.getTemplatesLoader();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Type 1 is a text template row, as set in getItemViewType; its thumbnail is hidden so
        // only the styled label shows.
        if (viewType == 1) {
            CategoryViewHolder categoryViewHolder = new CategoryViewHolder(inflater.inflate(R.layout.item_template_category, parent, false));
            holder = categoryViewHolder;
            categoryViewHolder.thumbnail.setVisibility(View.GONE);
        } else {
            holder = new StickersViewHolder(inflater.inflate(R.layout.item_template_stickers, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        Item item = items.get(position);
        if (item instanceof TemplateItem) {
            CategoryViewHolder holder = (CategoryViewHolder) _holder;
            // Only non-Sticker templates became TemplateItems, so the param is cast to
            // LiveTemplate.Text to get its styled text.
            LiveTemplate.Text param = (LiveTemplate.Text) ((TemplateItem) item).template.param;
            holder.label.setText(param.getStyledText());
        } else {
            StickersViewHolder holder = (StickersViewHolder) _holder;
            // The layout supplies a fixed set of ImageView slots, and slot i shows sticker i when
            // one exists. For example, with three slots and two stickers the third slot is set to
            // GONE.
            int childCount = holder.stickersContainer.getChildCount();
            StickersItem stickersItem = ((StickersItem)item);
            for (int i = 0; i < childCount; i++) {
                ImageView child = (ImageView) holder.stickersContainer.getChildAt(i);
                if (i < stickersItem.stickers.size()) {
                    Sticker param = (Sticker) stickersItem.stickers.get(i).param;
                    long stickerId = param.stickerId;
                    stickersProvider.loadStickerImage(stickerId, child);
                    child.setVisibility(View.VISIBLE);
                } else {
                    child.setVisibility(View.GONE);
                }
            }

            // The counter shows the total only when the stickers fill every slot. With three
            // slots, seven stickers show "7", while two stickers hide it, and with it the only way
            // to open the full list.
            if (stickersItem.stickers.size() < childCount) {
                holder.counter.setVisibility(View.GONE);
            } else {
                holder.counter.setVisibility(View.VISIBLE);
                holder.counter.setText(String.valueOf(stickersItem.stickers.size()));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // StickersItem maps to 0 and TemplateItem to 1, matching the two branches in
        // onCreateViewHolder.
        return items.get(position) instanceof StickersItem ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives selections from the rows: a single template, or the whole sticker group for a full
     * listing.
     */
    public interface ClickListener {
        void onTemplateClick(LiveTemplate template);

        void onStickersClick(StickersItem stickerItem);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView label;

        public CategoryViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.img);
            label = (TextView) view.findViewById(R.id.text);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at creation, so a
                    // recycled holder reports the item it is currently bound to.
                    TemplateItem item = (TemplateItem) items.get(getAdapterPosition());
                    clickListener.onTemplateClick(item.template);
                }
            });
        }
    }

    class StickersViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout stickersContainer;
        final TextView counter;

        public StickersViewHolder(View view) {
            super(view);
            stickersContainer = (LinearLayout) view.findViewById(R.id.first_three_stickers);
            counter = (TextView) view.findViewById(R.id.counter);
            counter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onStickersClick(getStickersItem());
                }
            });

            // Each slot listener captures its slot index but looks up the StickersItem only when
            // clicked, so reused holders report the sticker from the current group.
            int childCount = stickersContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final int position = i;
                stickersContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveTemplate template = getStickersItem().stickers.get(position);
                        clickListener.onTemplateClick(template);
                    }
                });
            }
        }

        StickersItem getStickersItem() {
            return (StickersItem) items.get(getAdapterPosition());
        }
    }

    /**
     * Common base for list entries, so one list can hold both text rows and the grouped sticker
     * row.
     */
    abstract class Item {
        Item() {
        }
    }

    public class TemplateItem extends Item {
        final LiveTemplate template;

        TemplateItem(LiveTemplate template) {
            this.template = template;
        }
    }

    public class StickersItem extends Item {
        /**
         * Public because the fragment passes this list on when the counter is tapped.
         */
        public final ArrayList<LiveTemplate> stickers;

        StickersItem(ArrayList<LiveTemplate> stickers) {
            this.stickers = stickers;
        }
    }
}

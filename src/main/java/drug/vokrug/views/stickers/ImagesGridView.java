/*
 * Shows stickers in a grid whose column width and row height follow setImageSize. Each cell's
 * image is loaded through the shared StickersProvider, and taps are reported by position to an
 * OnImageClick listener. A scroll listener installed from the constructor keeps atTop current.
 * draw adds a one-pixel divider at the top edge whenever the grid is scrolled away from its start.
 * setPager ties the grid to one page of a ViewPager, and that page relationship picks how each
 * cell is loaded.
 */
package drug.vokrug.views.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import drug.vokrug.utils.emptyness.ScrollListenerDecorator;
import drug.vokrug.utils.sticker.Sticker;
import drug.vokrug.utils.sticker.StickersProvider;

import fr.im.R;

import java.util.List;

public class ImagesGridView extends GridView {
    int pagerPosition;
    int imageSize;
    /**
     * Alpha given to each cell's image when it is bound, 0 to 255. A change takes effect only as
     * cells are next bound.
     */
    int itemsAlpha = 255;
    ViewPager pager;
    OnImageClick onImageClickListener;
    private final Adapter adapter;
    private final Paint dividerPaint;

    final StickersProvider stickersProvider;

    /**
     * True while the first row is fully at the top. It starts true, so no divider is drawn before
     * the first scroll.
     */
    boolean atTop = true;

    public ImagesGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        adapter = new Adapter(this, context, 0);
        setAdapter(adapter);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getResources().getColor(R.color.stickers_top_divier));
        dividerPaint.setStrokeWidth(1);

        // Passing null still installs the decorator below, so atTop tracking is active even when
        // no outside listener is ever set.
        setOnScrollListener(null);

        stickersProvider = StickersProvider.getInstance();
    }

    public void addStickers(List<Sticker> stickers) {
        for (Sticker sticker : stickers) {
            adapter.add(sticker);
        }
    }

    public void setItemsAlpha(int itemsAlpha) {
        this.itemsAlpha = itemsAlpha;
    }

    public void setOnImageClick(OnImageClick onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
        // This also sets column width. Row height is applied only when a cell is first inflated,
        // so the size needs to be set before cells are created.
        setColumnWidth(imageSize);
    }

    public void setPager(int pagerPosition, ViewPager pager) {
        this.pagerPosition = pagerPosition;
        this.pager = pager;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener nestedListener) {
        // Any listener set later is wrapped the same way, so the atTop update keeps running
        // alongside it.
        super.setOnScrollListener(new ScrollListenerDecorator(nestedListener) {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                View v = getChildAt(0);
                // Counts as top when there are no children, or when item 0 is first and its top
                // edge is flush. A partly scrolled first row counts as not at top.
                ImagesGridView.this.atTop = (firstVisibleItem == 0) && (v == null || v.getTop() == 0);
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!atTop) {
            // The line sits at y = 0 across the full width.
            canvas.drawLine(0, 0, getWidth(), 0, dividerPaint);
        }

    }

    public interface OnImageClick {
        public void onImageSelected(int position);
    }

    static class Adapter extends ArrayAdapter<Sticker> {
        final ImagesGridView grid;

        public Adapter(ImagesGridView grid, Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            this.grid = grid;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // Only newly inflated cells get their height set. Recycled cells keep the height
                // they were inflated with.
                view = LayoutInflater.from(getContext()).inflate(R.layout.grid_image_item, parent, false);
                AbsListView.LayoutParams lp = (AbsListView.LayoutParams)view.getLayoutParams();
                lp.height = grid.imageSize;
                view.setLayoutParams(lp);
            }
            final ImageView img = (ImageView)view;
            final Sticker sticker = getItem(position);
            // When a pager is set and its current page is not this grid's page, the full
            // loadSticker call is used with true. Otherwise, including when no pager is set, the
            // preview is loaded.
            if (grid.pager != null && grid.pager.getCurrentItem() != grid.pagerPosition) {
                grid.stickersProvider.loadSticker(sticker.getId(), img, true);
            } else {
                grid.stickersProvider.loadStickerPreview(sticker.getId(), img);
            }
            img.setAlpha(grid.itemsAlpha);
            // The cells are made non-focusable so that the click listener below handles taps.
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // the tap. A null listener means the tap is ignored.
                    if (grid.onImageClickListener != null) {
                        grid.onImageClickListener.onImageSelected(position);
                    }
                }
            });
            return view;
        }
    }
}

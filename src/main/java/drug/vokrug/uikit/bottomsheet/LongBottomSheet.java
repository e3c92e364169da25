/*
 * A bottom sheet whose body is a RecyclerView. The caller's adapter is wrapped so that position 0
 * is a transparent stub one screen tall, and the real content starts below the screen. After a
 * short delay on show, the list smooth-scrolls up to a start position. A scroll listener fades a
 * toolbar and shadow in once the stub's bottom passes under the toolbar. With a
 * LinearLayoutManager it dismisses the sheet when the list settles back with no content item fully
 * visible. Grid layouts also get a span lookup that gives the stub a full row, plus a background
 * decoration drawn below the stub. Setters called before inflateContent only store values;
 * setAdapterAndLayoutManager applies them once the recycler exists.
 */
package drug.vokrug.uikit.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.uikit.R;

public class LongBottomSheet extends BottomSheet {
    
    /**
     * Duration in milliseconds of the toolbar and shadow fades.
     */
    private static final long TOOLBAR_ANIM_DURATION = 100;
    /**
     * Reused by the grid decoration on every draw instead of allocating a rect per frame.
     */
    private final RectF decoratorRect = new RectF();
    /**
     * Pixels, converted from dp in setCornerRadius. The decoration rect extends this far below the
     * list bottom, so only its top corners show as rounded.
     */
    private int cornerRadius = 0;
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keeps the grid decoration to a single instance, because setAdapterAndLayoutManager can run
     * again whenever the adapter or layout manager changes.
     */
    private boolean gridDecorAdded = false;
    
    /**
     * Current fade target, so onScrolled starts an animation only when the state flips.
     */
    private boolean toolbarShown = false;

    private RecyclerView recycler;
    private View toolbar;
    private View close;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private View shadow;

    private RecyclerView.Adapter contentAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * A position in the wrapped list, where the stub is 0, so the default 5 targets the content
     * item at index 4.
     */
    protected int startScrollPosition = 5;
    /**
     * Fraction of the target item's height used by the custom scroller; 0 selects a plain
     * smoothScrollToPosition.
     */
    private float startScrollOffset = 0;
    /**
     * Read in initContent and used as the stub's height in pixels.
     */
    private int screenHeight;
    private CharSequence title;
    private CharSequence subtitle;

    /**
     * No views exist yet, so the adapter and layout manager are only stored until initContent. The
     * paint uses the same theme color as the decoration's full-canvas fallback.
     */
    public LongBottomSheet(Context context, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        super(context);

        this.contentAdapter = adapter;
        this.layoutManager = layoutManager;
        whitePaint.setColor(ContextUtilsKt.getAttrColor(getContext(), R.attr.themeElevation08dp));
    }

    /**
     * Before the views are inflated, this only stores the adapter. Afterwards it immediately
     * installs a fresh wrapper around it.
     */
    protected void setContentAdapter(RecyclerView.Adapter adapter) {
        this.contentAdapter = adapter;
        setAdapterAndLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setAdapterAndLayoutManager();
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        internalSetTitle();
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        internalSetTitle();
    }

    /**
     * For example, 8 dp at density 2.75 gives Math.round(22.0) = 22 px. The value takes effect on
     * the next decoration draw.
     */
    public void setCornerRadius(int dp) {
        cornerRadius = Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Null checks allow calling this before inflation; the stored text is applied later from
     * initContent. A null or empty subtitle hides its view with GONE.
     */
    private void internalSetTitle() {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
        if (subtitleTextView != null) {
            subtitleTextView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            subtitleTextView.setText(subtitle);
        }
    }

    /**
     * The last wrapper position equals the content count because of the stub, so with empty
     * content this targets the stub at 0.
     */
    protected void scrollToEnd() {
        if (recycler != null && recycler.getAdapter() != null) {
            recycler.smoothScrollToPosition(recycler.getAdapter().getItemCount() - 1);
        }
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        // The layout is attached to parent, and the inner view with id root is returned instead of
        // the inflated root.
        View root = inflater.inflate(R.layout.bottomsheet_long, parent, true);
        recycler = root.findViewById(R.id.recycler);
        toolbar = root.findViewById(R.id.toolbar);
        close = root.findViewById(R.id.close);
        titleTextView = root.findViewById(R.id.title);
        subtitleTextView = root.findViewById(R.id.subtitle);
        shadow = root.findViewById(R.id.shadow);
        return root.findViewById(R.id.root);
    }

    @Override
    protected void initContent(View parent) {
        // Screen height in pixels from the default display, used to size the stub.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        
        // Applies any adapter, layout manager and title stored before the views existed.
        setAdapterAndLayoutManager();
        internalSetTitle();

        recycler.addOnScrollListener(new BSOnScrollListener());
        // Relaying content changes is tied to window attachment. On reattach a full refresh is
        // sent, because changes made while detached were not relayed.
        recycler.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (recycler.getAdapter() instanceof WrapperAdapter) {
                    WrapperAdapter adapter = (WrapperAdapter) recycler.getAdapter();
                    adapter.startObserving();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (recycler.getAdapter() instanceof WrapperAdapter) {
                    ((WrapperAdapter) recycler.getAdapter()).stopObserving();
                }
            }
        });
        close.setOnClickListener(v -> dismiss());
        // Consumes every touch, so touches on the toolbar are not passed to the views behind it.
        toolbar.setOnTouchListener((v, event) -> true);
        // Both start invisible; onScrolled fades them in once content reaches the top.
        toolbar.setAlpha(0);
        shadow.setAlpha(0);
    }

    /**
     * Each call creates a new WrapperAdapter. RecyclerView calls onDetachedFromRecyclerView on the
     * old one, which stops its observing.
     */
    private void setAdapterAndLayoutManager() {
        if (recycler == null) return;

        if (contentAdapter != null) {
            recycler.setAdapter(new WrapperAdapter(contentAdapter));
        }
        if (layoutManager != null) {
            recycler.setLayoutManager(layoutManager);

            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager glm = (GridLayoutManager) layoutManager;
                GridLayoutManager.SpanSizeLookup wrapped = glm.getSpanSizeLookup();
                // Skipping an existing wrapper prevents double wrapping, which would shift span
                // lookups by two positions.
                if (wrapped != null && !(wrapped instanceof SpanSizeLookupWrapper)) {
                    glm.setSpanSizeLookup(new SpanSizeLookupWrapper(wrapped, glm));
                }
                addGridBackgroundDecor();
            }
        }
    }
    
    private void addGridBackgroundDecor() {
        if (gridDecorAdded) return;
        gridDecorAdded = true;
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // If the stub is not laid out, it has scrolled off the top and the whole list sits
                // behind content, so the full canvas is filled. If the stub reaches the list
                // bottom, no content is visible and nothing is drawn. Example: stub bottom 1200,
                // list bottom 1800, radius 22 gives a rect from 1200 to 1822.
                View firstView = layoutManager.findViewByPosition(0);
                if (firstView == null) {
                    c.drawColor(ContextUtilsKt.getAttrColor(getContext(), R.attr.themeElevation08dp));
                    return;
                }
                if (firstView.getBottom() >= parent.getBottom()) return;
                decoratorRect.set(parent.getLeft(), firstView.getBottom(), parent.getRight(), parent.getBottom() + cornerRadius);
                c.drawRoundRect(decoratorRect, cornerRadius, cornerRadius, whitePaint);
            }
        });
    }


    @Override
    protected void animateShow() {
        // The dim layer starts transparent. After 32 ms it fades to 0.32 over 200 ms while the
        // list scrolls up, unless the sheet was dismissed during the delay.
        outside.setAlpha(0);
        content.postDelayed(() -> {
            if (dismissed) return;
            outside.animate()
                    .setInterpolator(decelerateInterpolator)
                    .alpha(0.32F)
                    .setDuration(200L);
            scrollToStartPosition();
        }, 32);
    }

    protected void scrollToStartPosition() {
        if (recycler != null && layoutManager != null) {
            float initialScrollOffset = initialScrollOffset();
            // A zero offset uses the default scroll, which only brings the target into view. Any
            // other offset needs the custom scroller below.
            if (initialScrollOffset == 0) {
                recycler.smoothScrollToPosition(initialScrollToPosition());
            } else {
                final float off = initialScrollOffset;
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // The item moves by this amount, so its bottom lands off × its height
                        // below the list's bottom edge. Example: item 100..300, box end 1000, off
                        // 0.5 gives 200*0.5+1000-300 = 800, so the item ends at 1100 and its upper
                        // half shows.
                        return (int) ((viewEnd - viewStart) * off + boxEnd - viewEnd);
                    }
                };
                linearSmoothScroller.setTargetPosition(initialScrollToPosition());
                layoutManager.startSmoothScroll(linearSmoothScroller);
            }
        }
    }

    /**
     * Subclasses can override this and initialScrollOffset to compute the start position instead
     * of using the stored values.
     */
    protected int initialScrollToPosition() {
        return startScrollPosition;
    }

    protected float initialScrollOffset() {
        return startScrollOffset;
    }

    /**
     * The position counts the stub as 0; the offset is the fraction described on
     * startScrollOffset.
     */
    public void setStartScrollParams(int position, float offset) {
        startScrollPosition = position;
        startScrollOffset = offset;
    }

    @Override
    protected void animateDismiss() {
        // Repeated calls do nothing. The flag is set before scrolling back, so onScrolled and
        // checkDismiss return early during the closing scroll instead of dismissing again.
        if (dismissed) return;
        outside.clearAnimation();
        content.clearAnimation();
        this.dismissed = true;
        outside.animate()
                .setDuration(200L)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The base class's final dismissal runs only after the dim layer has faded
                        // out.
                        realDismiss();
                    }
                });
        // Scrolling back to the stub slides the content down off-screen while the dim fades; the
        // toolbar is hidden along with it.
        recycler.smoothScrollToPosition(0);
        animateToolbarToAlpha(0);
    }

    @Override
    public void dismiss() {
        // Turns off the overscroll effect so the closing scroll does not show a glow at the list
        // edge.
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        super.dismiss();
    }
    
    private void animateToolbarToAlpha(float alpha) {
        animateViewToAlpha(alpha, toolbar);
        animateViewToAlpha(alpha, shadow);
    }
    
    private void animateViewToAlpha(float alpha, View view) {
        // Clearing first stops any running fade before the new target is set, so quick direction
        // changes don't conflict.
        view.clearAnimation();
        view.animate()
                .setInterpolator(decelerateInterpolator)
                .setDuration(TOOLBAR_ANIM_DURATION)
                .alpha(alpha);
    }

    private class BSOnScrollListener extends RecyclerView.OnScrollListener {
        
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Catches a fling or settle that ends with the stub filling the list.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkDismiss();
            }
        }
        
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dismissed) return;
            int toolbarHeight = toolbar.getHeight();
            final View firstView = layoutManager.findViewByPosition(0);
            if (firstView != null) {
                // Stub bottom in list coordinates. Example: toolbar height 56 and stub bottom 40
                // fades the toolbar in; a stub bottom of 56 or more fades it out.
                float viewBottom = firstView.getHeight() + firstView.getY();
                if (!toolbarShown && viewBottom < toolbarHeight) {
                    toolbarShown = true;
                    animateToolbarToAlpha(1);
                } else if (toolbarShown && viewBottom >= toolbarHeight) {
                    toolbarShown = false;
                    animateToolbarToAlpha(0);
                }
            }
            // Checks only while settling or flinging toward the start (dy < 0), so a finger drag
            // back down does not close the sheet mid-gesture.
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING && dy < 0) {
                checkDismiss();
            }
            super.onScrolled(recyclerView, dx, dy);
        }
        
        void checkDismiss() {
            if (dismissed) return;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                // Returns -1 when no item is fully visible and 0 when only the stub is. Either
                // case means no content item is fully shown. GridLayoutManager also passes this
                // check because it extends LinearLayoutManager.
                int position = llm.findLastCompletelyVisibleItemPosition();
                if (position <= 0) {
                    LongBottomSheet.this.dismiss();
                }
            }
        }
    }

    private class SpanSizeLookupWrapper extends GridLayoutManager.SpanSizeLookup {

        private final GridLayoutManager.SpanSizeLookup wrapped;
        private final GridLayoutManager glm;

        SpanSizeLookupWrapper(GridLayoutManager.SpanSizeLookup spanSizeLookup, GridLayoutManager glm) {
            this.wrapped = spanSizeLookup;
            this.glm = glm;
        }

        @Override
        public int getSpanSize(int position) {
            // Gives the stub a full row and shifts the other positions down. Example: with span
            // count 3, position 0 returns 3 and position 4 asks the wrapped lookup for position 3.
            return position == 0 ? glm.getSpanCount() : wrapped.getSpanSize(position - 1);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        EmptyViewHolder() {
            super(new View(getContext()));
            // One screen tall, so the content starts just below the bottom of the screen and the
            // sheet rises into view as the list scrolls.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
            itemView.setLayoutParams(params);
            itemView.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // Stops the list from intercepting, so touches on the empty area do not scroll it.
            // Releasing the finger there closes the sheet, and every event is consumed.
            itemView.getParent().requestDisallowInterceptTouchEvent(true);
            if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_UP){
                LongBottomSheet.this.dismiss();
            }
            return true;
        }
    }
    
    private class WrapperAdapter extends RecyclerView.Adapter {

        /**
         * Reserved for the stub; the content adapter must not use -1 as a view type.
         */
        private static final int EMPTY_STUB_TYPE = -1;
        
        private final RecyclerView.Adapter wrapped;
        private final RecyclerView.AdapterDataObserver observer;
        /**
         * Keeps registration balanced, since both window attachment and recycler attachment call
         * start and stop.
         */
        private boolean observing = false;

        WrapperAdapter(RecyclerView.Adapter wrapped) {
            this.wrapped = wrapped;
            // Changes are relayed with every position shifted up by one for the stub. The wrapper
            // listens while it is attached to the list.
            observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    WrapperAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    WrapperAdapter.this.notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    WrapperAdapter.this.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    WrapperAdapter.this.notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    WrapperAdapter.this.notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    WrapperAdapter.this.notifyItemMoved(fromPosition + 1, toPosition + 1);
                }
            };
        }

        private void startObserving() {
            if (observing) return;
            wrapped.registerAdapterDataObserver(observer);
            observing = true;
        }

        private void stopObserving() {
            if (!observing) return;
            wrapped.unregisterAdapterDataObserver(observer);
            observing = false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == EMPTY_STUB_TYPE) {
                return new EmptyViewHolder();
            }
            return wrapped.onCreateViewHolder(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return EMPTY_STUB_TYPE;
            return wrapped.getItemViewType(position - 1);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The stub has nothing to bind, and content positions are shifted back by one.
            if (position == 0) return;
            wrapped.onBindViewHolder(holder, position - 1);
        }

        @Override
        public int getItemCount() {
            // Always one more than the content count, so empty content still yields the stub
            // alone.
            return wrapped.getItemCount() + 1;
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // The stub holders were created here and not by the wrapped adapter, so they are never
            // passed to it in these callbacks.
            if (holder instanceof EmptyViewHolder) return;
            wrapped.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
            // Returning false lets RecyclerView discard a stub that could not be recycled.
            if (holder instanceof EmptyViewHolder) return false;
            return wrapped.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (holder instanceof EmptyViewHolder) return;
            wrapped.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (holder instanceof EmptyViewHolder) return;
            wrapped.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Registration happens before the wrapped adapter's own callback runs.
            startObserving();
            wrapped.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            stopObserving();
            wrapped.onDetachedFromRecyclerView(recyclerView);
        }
    }

}

/*
 * Stacks a RecyclerView over a custom ScrollBar view in a vertical LinearLayout. apply has to run
 * before items can show: it installs a horizontal GridLayoutManager with options.lines rows, sizes
 * each item to one spanCount-th of the width, and sizes the bar from the options. load sets an
 * adapter that inflates items through the creator and reports taps to the listener by adapter
 * position. A scroll listener redraws the bar on every scroll and, in paging mode, snaps the list
 * to a page edge when a drag ends.
 */
package com.box.chuanqi.view.TransformersLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.box.chuanqi.view.TransformersLayout.holder.Holder;
import com.box.chuanqi.view.TransformersLayout.holder.TransformersHolderCreator;
import com.box.chuanqi.view.TransformersLayout.listener.OnTransformersItemClickListener;

import java.util.List;

/**
 * A horizontal grid of lines x spanCount items per page, with a scroll bar under it. In paging
 * mode a drag ends on the next or previous page.
 */
public class TransformersLayout<T> extends LinearLayout {

    private final RecyclerView recyclerView;
    private final ScrollBar scrollBar;
    /**
     * Defaults until apply replaces them. The scroll listener and ScrollBar read this field each
     * time they run, so they use the latest options.
     */
    private TransformersOptions options = new TransformersOptions();
    private OnTransformersItemClickListener listener;
    /**
     * Set on the first DRAGGING state of a gesture and cleared at the next state change;
     * dragStartOffset holds the scroll offset in pixels at that moment.
     */
    private boolean dragging;
    private int dragStartOffset;

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollBar = new ScrollBar(context);
        addView(scrollBar);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // A width of 0 means the list isn't laid out yet, and the page math below would
                // divide by zero.
                if (!options.pagingMode || rv.getWidth() == 0) {
                    return;
                }
                int offset = rv.computeHorizontalScrollOffset();
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (!dragging) {
                        dragging = true;
                        dragStartOffset = offset;
                    }
                } else if (dragging) {
                    // Cleared before stopScroll and smoothScrollBy, so the state changes those
                    // calls cause don't start another snap.
                    dragging = false;
                    int width = rv.getWidth();
                    // One page is one list width. With width 1000: a forward drag from 1500 to
                    // 1600 gives 1500/1000+1 = 2, target 2000. A backward drag from 1500 to 1400
                    // gives (1500+999)/1000-1 = 1, target 1000. A backward drag from 0 gives -1,
                    // which max clamps to 0. Past the last page, the list stops at its end.
                    int page = offset > dragStartOffset ? dragStartOffset / width + 1
                            : (dragStartOffset + width - 1) / width - 1;
                    // Stops the fling left by the drag, so only the snap scroll moves the list.
                    rv.stopScroll();
                    rv.smoothScrollBy(Math.max(page, 0) * width - offset, 0);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only a redraw; the bar reads every value from the RecyclerView in onDraw.
                scrollBar.invalidate();
            }
        });
    }

    public TransformersLayout<T> apply(TransformersOptions options) {
        this.options = options;
        final int spanCount = options.spanCount;
        // In a horizontal grid the span count is the number of rows, so items fill each column
        // from top to bottom.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), options.lines, GridLayoutManager.HORIZONTAL, false) {
            // Runs whenever a child's params are checked, so every item is resized to the current
            // width. For example, 1080 px with no padding and spanCount 4 gives 270 px items; any
            // remainder of the division is dropped.
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // Every item is one column of the page.
                lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / spanCount;
                return super.checkLayoutParams(lp);
            }
        });
        // Size and margins come from the options given to this call; colors and radius are read
        // again from options on every draw.
        LayoutParams params = new LayoutParams(options.scrollBarWidth, options.scrollBarHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = options.scrollBarTopMargin;
        params.bottomMargin = options.scrollBarBottomMargin;
        scrollBar.setLayoutParams(params);
        return this;
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        // The list is held, not copied, and nothing here notifies the RecyclerView when it changes
        // later.
        recyclerView.setAdapter(new Adapter(data, creator));
    }

    /**
     * smooth picks an animated scroll to position; otherwise the list jumps there at once.
     */
    public void scrollToStart(boolean smooth, int position) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder<T>> {
        private final List<T> data;
        private final TransformersHolderCreator<T> creator;

        Adapter(List<T> data, TransformersHolderCreator<T> creator) {
            this.data = data;
            this.creator = creator;
        }

        @NonNull
        @Override
        public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            final Holder<T> holder = creator.createHolder(itemView);
            // The listener is set once per holder, and the position is read at tap time, so it
            // stays right after inserts or moves; NO_POSITION during a removal is skipped.
            itemView.setOnClickListener(v -> {
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
            holder.bindData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * The track, with a thumb as wide and as far along as the visible part of the list.
     */
    private class ScrollBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ScrollBar(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float width = getWidth();
            float radius = options.scrollBarRadius;
            // The track fills the whole view first, and the thumb is drawn over it.
            rect.set(0, 0, width, getHeight());
            paint.setColor(options.scrollBarTrackColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            int offset = recyclerView.computeHorizontalScrollOffset();
            // The thumb shows the visible share. With range 3000, extent 1000 and a 90 px bar, the
            // thumb is 30 px, and at offset 1000 its left edge is (90-30)*1000/2000 = 30. When
            // everything fits, the thumb fills the track.
            float thumbWidth = range > extent ? width * extent / range : width;
            float left = range > extent ? (width - thumbWidth) * offset / (range - extent) : 0;
            rect.set(left, 0, left + thumbWidth, getHeight());
            paint.setColor(options.scrollBarThumbColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}

// Stand-in for SmartRefreshLayout: pull down to refresh and pull up to load more around one content view (a list).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The first child from XML is the content; it gets the height left between a header line
 * ("刷新中...") and a footer line ("加载中..." / "没有更多数据了") that show only in those states.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final int touchSlop;
    private View content;
    private TextView header;
    private TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.height = 0;
        params.weight = 1;
        header = addLine(0);
        footer = addLine(-1);
    }

    private TextView addLine(int index) {
        TextView line = new TextView(getContext());
        line.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        line.setPadding(0, pad, 0, pad);
        line.setVisibility(GONE);
        addView(line, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }

    private void showLines() {
        header.setVisibility(refreshing ? VISIBLE : GONE);
        header.setText("刷新中...");
        footer.setVisibility(loading || noMoreData ? VISIBLE : GONE);
        footer.setText(loading ? "加载中..." : "没有更多数据了");
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Starts a refresh now; false when refresh is off or a refresh or load-more is running. */
    public boolean autoRefresh() {
        // The listener runs at once here, whereas the library first animates the header open.
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        noMoreData = false;
        showLines();
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private void startLoadMore() {
        loading = true;
        showLines();
        loadMoreListener.onLoadMore(this);
    }

    public void finishRefresh() {
        refreshing = false;
        showLines();
    }

    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    public void finishLoadMore() {
        loading = false;
        showLines();
    }

    /** Ends the load-more and stops further ones until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        showLines();
    }

    private boolean canPullDown() {
        return enableRefresh && !refreshing && !loading && !content.canScrollVertically(-1);
    }

    /**
     * Load-more starts only from a pull-up released at the bottom. The library by default also
     * starts it on its own when the list scrolls to its end.
     */
    private boolean canPullUp() {
        return enableLoadMore && loadMoreListener != null && !refreshing && !loading && !noMoreData
                && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return dy > touchSlop && canPullDown() || dy < -touchSlop && canPullUp();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // Any release beyond the touch slop is enough here. The library moves the header with
            // the finger and refreshes only when it is pulled past its trigger height.
            if (dy > touchSlop && canPullDown()) autoRefresh();
            else if (dy < -touchSlop && canPullUp()) startLoadMore();
        }
        return true;
    }
}

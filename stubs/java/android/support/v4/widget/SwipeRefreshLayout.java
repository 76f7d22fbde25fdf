/*
 * Unlike the support library, which intercepts a downward pull, this stub passes every touch on to
 * its list. It fires onRefresh only from the distance between the down and up touches.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the newer support-v4 SwipeRefreshLayout. A pull down on its list while the list
 * is at its top asks the listener to refresh; a progress circle shows while refreshing.
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float PULL_DISTANCE = 150;
    private final ProgressBar progress;
    private OnRefreshListener listener;
    private float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        progress.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - startY > PULL_DISTANCE
                && !getChildAt(0).canScrollVertically(-1) && listener != null) {
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(event);
    }
}

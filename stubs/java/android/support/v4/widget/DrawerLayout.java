package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the newer support-v4 DrawerLayout. The child laid out at the start (or left) is
 * the one drawer: it is shown over the content while open and hidden while closed.
 */
public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            int gravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            if (gravity == Gravity.START || gravity == Gravity.LEFT) return getChildAt(i);
        }
        throw new IllegalStateException("No drawer child with layout_gravity start");
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Gravity is ignored here; the support library looks up the drawer at that edge.
     */
    public boolean isDrawerOpen(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        drawer().setVisibility(VISIBLE);
        if (listener != null) listener.onDrawerOpened(drawer());
    }

    public void closeDrawer(int gravity) {
        drawer().setVisibility(GONE);
        if (listener != null) listener.onDrawerClosed(drawer());
    }
}

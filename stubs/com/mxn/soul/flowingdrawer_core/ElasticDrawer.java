// Stand-in for the drawer library (no registry serves it). Child 1, the menu, lies over child 0, the content.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ElasticDrawer extends FrameLayout {

    public static final int TOUCH_MODE_BEZEL = 1;
    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 8;

    public interface OnDrawerStateChangeListener {
        void onDrawerStateChange(int oldState, int newState);

        void onDrawerSlide(float openRatio, int offsetPixels);
    }

    private int touchMode;
    private int state;
    private OnDrawerStateChangeListener listener;
    private float downX = -1;

    public ElasticDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    public void setTouchMode(int mode) {
        touchMode = mode;
    }

    public void setOnDrawerStateChangeListener(OnDrawerStateChangeListener l) {
        listener = l;
    }

    /**
     * This stub only slides the menu in over 300 ms and never calls onDrawerSlide, whereas the
     * library reports slide progress to the listener while the menu moves.
     */
    public void openMenu(boolean animate) {
        View menu = getChildAt(1);
        menu.setVisibility(VISIBLE);
        menu.setTranslationX(animate ? -menu.getWidth() : 0);
        menu.animate().translationX(0).setDuration(animate ? 300 : 0);
        setState(STATE_OPEN);
    }

    public void closeMenu(boolean animate) {
        View menu = getChildAt(1);
        menu.animate().translationX(-menu.getWidth()).setDuration(animate ? 300 : 0)
                .withEndAction(() -> menu.setVisibility(GONE));
        setState(STATE_CLOSED);
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        if (oldState != newState) listener.onDrawerStateChange(oldState, newState);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            downX = touchMode == TOUCH_MODE_BEZEL && state == STATE_CLOSED && e.getX() < edge ? e.getX() : -1;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && downX >= 0
                && e.getX() - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            downX = -1;
            openMenu(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return onInterceptTouchEvent(e) || downX >= 0;
    }
}

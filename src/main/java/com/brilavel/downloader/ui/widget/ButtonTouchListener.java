/*
 * Gives a touched view pressed feedback by changing its alpha.
 */
package com.brilavel.downloader.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the view while it is touched. The event is not consumed, so the click still arrives.
 */
public class ButtonTouchListener implements View.OnTouchListener {
    private static final float PRESSED_ALPHA = 0.6f;

    /**
     * The view that is dimmed, which may differ from the one the listener is set on.
     */
    private final View view;

    public ButtonTouchListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel also restores full alpha, so a touch taken over by a parent does not
                // leave the view dim.
                view.setAlpha(1f);
                break;
        }
        return false;
    }
}

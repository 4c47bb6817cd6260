package com.oblalix.shotonautoaddshotonphoto;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched logo block with the finger: the finger's offset from the block is taken when
 * it goes down and kept while it moves.
 */
public class LogoTouchListener implements View.OnTouchListener {

    private float offsetX, offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                break;
        }
        return true;
    }
}

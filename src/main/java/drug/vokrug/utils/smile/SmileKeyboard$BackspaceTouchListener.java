package drug.vokrug.utils.smile;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The smile keyboard's backspace: a press deletes one character of the input, and holding it
 * repeats the deletion after 300 ms, then every 100 ms, until the finger lifts or leaves the key.
 */
class SmileKeyboard$BackspaceTouchListener implements View.OnTouchListener {
    private final SmileKeyboard keyboard;
    private View key;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (key != null && deleteOne()) {
                key.postDelayed(this, 100L);
            }
        }
    };

    SmileKeyboard$BackspaceTouchListener(SmileKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean outside = event.getX() < 0 || event.getY() < 0 || event.getX() > v.getWidth() || event.getY() > v.getHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            key = v;
            v.setPressed(true);
            deleteOne();
            v.postDelayed(repeat, 300L);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || outside) {
            v.setPressed(false);
            v.removeCallbacks(repeat);
            key = null;
        }
        return true;
    }

    private boolean deleteOne() {
        if (keyboard.input == null) return false;
        keyboard.input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        return true;
    }
}

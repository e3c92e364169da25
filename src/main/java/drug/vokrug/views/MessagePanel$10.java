package drug.vokrug.views;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class MessagePanel$10 extends AnimatorListenerAdapter
{

    final MessagePanel panel;
    final int level;

    MessagePanel$10(MessagePanel panel, int level)
    {
        this.panel = panel;
        this.level = level;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // The icon is swapped at its smallest, between scaling down and up.
        panel.sendIcon.setImageLevel(level);
        panel.sendIcon.invalidate();
    }
}

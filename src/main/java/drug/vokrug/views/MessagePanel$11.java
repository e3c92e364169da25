package drug.vokrug.views;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class MessagePanel$11
    implements ValueAnimator.AnimatorUpdateListener
{

    final MessagePanel panel;

    MessagePanel$11(MessagePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        float scale = (Float)animation.getAnimatedValue();
        ViewHelper.setScaleX(panel.sendIcon, scale);
        ViewHelper.setScaleY(panel.sendIcon, scale);
    }
}

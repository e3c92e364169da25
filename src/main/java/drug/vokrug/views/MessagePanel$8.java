package drug.vokrug.views;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.utils.OnSendText;

class MessagePanel$8 extends AnimatorListenerAdapter
{

    final MessagePanel panel;
    final OnSendText sendListener;
    final boolean isRtl;
    final int width;

    MessagePanel$8(MessagePanel panel, OnSendText sendListener, boolean isRtl, int width)
    {
        this.panel = panel;
        this.sendListener = sendListener;
        this.isRtl = isRtl;
        this.width = width;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // Once the button has flown away the text is sent, and the button comes back in from
        // the other side.
        sendListener.onSend(panel.input.getText().toString());
        ViewHelper.setTranslationX(panel.sendButton, isRtl ? width : -width);
        ViewPropertyAnimator.animate(panel.sendButton).translationX(0).setDuration(300L);
        MessagePanel.access$2600(panel, true);
    }
}

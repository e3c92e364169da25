package drug.vokrug.views;

import android.view.View;

import drug.vokrug.utils.sticker.OnSendRichMessage;

class MessagePanel$7
    implements View.OnClickListener
{

    final MessagePanel panel;

    MessagePanel$7(MessagePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onClick(View v)
    {
        // In attach mode a tap clears rich text instead of sending. The cast holds because
        // shouldShowAttach requires OnSendRichMessage.
        if(panel.attachIconShown)
        {
            ((OnSendRichMessage)panel.sendListener).clearRichText();
            return;
        }
        if(panel.hasEnoughText())
            MessagePanel.access$2500(panel, new MessagePanel$7$1(this));
    }
}

package drug.vokrug.views;

import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.utils.OnSendText;

class MessagePanel$7$1
    implements OnSendText
{

    final MessagePanel$7 clickListener;

    MessagePanel$7$1(MessagePanel$7 clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onSend(String text)
    {
        boolean result = true;
        // The text argument is ignored. The check is repeated because the input may have changed
        // while the send animation ran, and the trimmed input is sent. Returns true when nothing
        // is sent.
        if(clickListener.panel.hasEnoughText())
        {
            result = clickListener.panel.sendListener.onSend(clickListener.panel.input.getText().toString().trim());
            if(clickListener.panel.clearInputOnSend)
                clickListener.panel.input.setText("");
            if(clickListener.panel.hideKeyboardOnSend)
                KeyboardUtils.hideKeyboard(clickListener.panel.input);
        }
        return result;
    }
}

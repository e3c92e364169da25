package drug.vokrug.views;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class MessagePanel$4
    implements TextView.OnEditorActionListener
{

    final MessagePanel panel;

    MessagePanel$4(MessagePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND)
        {
            if(panel.imeActionListener != null)
                panel.imeActionListener.onImeActionDone();
            return true;
        }
        return false;
    }
}

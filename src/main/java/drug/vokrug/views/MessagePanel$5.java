package drug.vokrug.views;

import android.text.Editable;
import android.text.TextWatcher;

class MessagePanel$5
    implements TextWatcher
{

    final MessagePanel panel;

    MessagePanel$5(MessagePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        MessagePanel.access$2600(panel, true);
    }
}

package drug.vokrug.views;

import android.view.View;

class MessagePanel$2
    implements View.OnClickListener
{

    final MessagePanel panel;

    MessagePanel$2(MessagePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onClick(View v)
    {
        if(panel.smilesClickAction != null)
            panel.smilesClickAction.run();
        panel.toggleSmileKeyboard();
    }
}

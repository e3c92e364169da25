package drug.vokrug.views;

import android.view.View;

class MessagePanel$6
    implements View.OnClickListener
{

    final MessagePanel panel;

    MessagePanel$6(MessagePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onClick(View v)
    {
        // A tap on the input while the smiles are open goes back to typing.
        if(panel.smileKeyboard != null && panel.smileKeyboard.isShowing())
            panel.smileKeyboard.dismiss();
    }
}

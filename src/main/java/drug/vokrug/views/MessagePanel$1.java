package drug.vokrug.views;

class MessagePanel$1
    implements MessagePanel$OnImeActionDone
{

    final MessagePanel panel;

    MessagePanel$1(MessagePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onImeActionDone()
    {
        // By default the keyboard's action key sends, as the send button does when enabled.
        if(panel.sendButton.isEnabled())
            panel.sendButton.performClick();
    }
}

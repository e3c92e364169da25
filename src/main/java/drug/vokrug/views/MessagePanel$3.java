package drug.vokrug.views;

class MessagePanel$3
    implements Runnable
{

    final MessagePanel panel;

    MessagePanel$3(MessagePanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void run()
    {
        // The keyboard is gone: the smile button shows its closed level again.
        panel.smileButtonDrawable.setLevel(0);
        panel.smileKeyboard = null;
    }
}

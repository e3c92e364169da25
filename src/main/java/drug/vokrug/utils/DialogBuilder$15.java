package drug.vokrug.utils;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import fr.im.R;

final class DialogBuilder$15 implements Runnable {
    final CharSequence text;
    final int iconResId;
    final int duration;

    DialogBuilder$15(CharSequence text, int iconResId, int duration) {
        this.text = text;
        this.iconResId = iconResId;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Uses the app context, so no activity is needed. Nothing is shown if the context is
        // unset.
        Context context = StaticContext.getInstance().getContext();
        if (context != null) {
            // Empty text, because the inflated custom view below replaces it.
            Toast toast = Toast.makeText(context, "", duration);
            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.toast, null);
            view.setText(Html.fromHtml(text.toString()));
            // iconResId 0 leaves the left icon empty.
            view.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
            toast.setView(view);
            toast.show();
        }
    }
}

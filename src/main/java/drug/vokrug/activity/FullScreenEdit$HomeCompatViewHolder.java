package drug.vokrug.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

/**
 * Wraps the custom action bar view. The title field is package-private so the injector can set it.
 */
public class FullScreenEdit$HomeCompatViewHolder {
        TextView title;

        private final View rootView;

        public FullScreenEdit$HomeCompatViewHolder(View rootView) {
            this.rootView = rootView;
            // This must run before setTitle, which uses the injected title view.
            Views.inject(this, rootView);
        }

        public void setTitle(CharSequence title) {
            this.title.setText(title);
        }

        public void setClickListener(View.OnClickListener listener) {
            rootView.setOnClickListener(listener);
        }
    }

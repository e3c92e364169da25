/*
 * Holder for a spinning progress indicator: bind creates a new MaterialProgressDrawable on the
 * item view, which must be an ImageView, and starts it; attach and detach restart and stop it, and
 * onStopUsing stops and drops it so only a new bind brings it back.
 */
package drug.vokrug.uikit.recycler;

import android.view.View;
import android.widget.ImageView;

import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;

public class LoaderViewHolder extends ViewHolder<Object> {

    private MaterialProgressDrawable drawable;

    public LoaderViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(Object entery) {
        createNewDrawable(itemView).start();
    }

    private MaterialProgressDrawable createNewDrawable(View view) {
        drawable = MaterialProgressDrawable.createLoader((ImageView) view);
        return drawable;
    }

    @Override
    public void onStopUsing() {
        onDetached();
        drawable = null;
    }

    @Override
    public void onAttached() {
        if(drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void onDetached() {
        if(drawable != null) {
            drawable.stop();
        }
    }

}

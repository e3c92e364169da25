package drug.vokrug.uikit.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    public static final String TAG = "VIEW_HOLDER";

    public ViewHolder(View itemView) {
		super(itemView);
	}



	public abstract void bind(T bindedEntry);

    /**
     * Привязка с payload'ами, по умолчанию ничего не делает
     */
    public void bind(T bindedEntry, List<Object> payload) { }

    /** вызывается когда view переиспользуется адаптером (onViewRecycled)
     */
    public void onStopUsing() { }

    /**
     * Вызывается когда View показывается
     */
    public void onAttached() { }

    /**
     * Вызывается когда View скрывается
     */
    public void onDetached() { }
}

/*
 * An abstract preference that shows a title, a value text and a Spinner, and stores the choice as
 * a boolean: an entry counts as true when its integer value is 1. init reads the title, entries
 * and entry values from XML. onSetInitialValue maps the stored or default boolean to the first
 * matching entry index. onBindViewHolder wires the row click, builds an adapter over entries and
 * adds a selection listener that updates mSelection, calls onItemSelectedAction and persists the
 * result. Subclasses supply the row views and names through the three abstract methods.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import drug.vokrug.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

/**
 * Преференс со спиннером. Пункты выпадающего списка создаются через createDropDownView().
 *
 * Также есть 2 колбека на нажатие в списке и на обычное нажатие которые помогают частично кастомизировать поведение
 * */

public abstract class SpinnerPreference extends Preference {
    /**
     * One label per spinner row; the adapter count is the length of this array. It stays empty
     * unless an entries attribute is given.
     */
    protected String[] entries = {};
    /**
     * Matched to entries by index. The position picked among entries indexes this array, so it
     * needs at least as many items as entries.
     */
    protected int[] entryValues = {};
    protected int titleRes;
    /**
     * Index of the chosen entry. It is set in onSetInitialValue, applied to the spinner on every
     * bind and updated on selection.
     */
    private int mSelection = 0;
    /**
     * Optional. On a row click it runs before the spinner opens.
     */
    private Action onClickAction;
    /**
     * By default writes getEntryName for the chosen position into the value text view.
     */
    private BiConsumer<Integer,TextView> onItemSelectedAction = (integer, textView) -> textView.setText(getEntryName(integer));

    public void setOnClickAction(Action onClickAction) {
        this.onClickAction = onClickAction;
    }

    public void setOnItemSelectedAction(BiConsumer<Integer, TextView> onItemSelectedAction) {
        this.onItemSelectedAction = onItemSelectedAction;
    }

    @SuppressWarnings("unused")
    public SpinnerPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.preference_spinner);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinnerPreference);
        // Index 2 is the title, 0 the entries and 1 the values. A resource id of 0 means absent,
        // and the field then keeps its default.
        int titleId = a.getResourceId(2, 0);
        if (titleId != 0) {
            titleRes = titleId;
        }
        int entriesId = a.getResourceId(0, 0);
        if (entriesId != 0) {
            entries = context.getResources().getStringArray(entriesId);
        }
        int entriesValueId = a.getResourceId(1, 0);
        if (entriesValueId != 0) {
            entryValues = context.getResources().getIntArray(entriesValueId);
        }
        a.recycle();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The default is read as a Boolean so that the check in onSetInitialValue can use it.
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        super.onSetInitialValue(restoreValue, defaultValue);
        // Any default other than a Boolean true counts as false.
        boolean value = defaultValue instanceof Boolean && (boolean) defaultValue;
        if (restoreValue) {
            // When restoring, the persisted value replaces the default, with false used when
            // nothing is stored.
            value = getPersistedBoolean(false);
        }
        // Picks the first entry whose value matches, where value 1 stands for true and any other
        // value for false. Example: with entryValues {0, 1}, stored true gives mSelection 1 and
        // false gives 0. If nothing matches, mSelection keeps its previous value.
        for (int i = 0; i < entryValues.length; i++) {
            // Parsed as (entryValues[i] == 1) == value.
            if (entryValues[i] == 1 == value) {
                mSelection = i;
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        TextView title = (TextView) holder.findViewById(fr.im.R.id.title);
        title.setText(titleRes);

        final TextView value = (TextView) holder.findViewById(fr.im.R.id.value);

        final Spinner spinner = (Spinner) holder.findViewById(R.id.spinner);
        // A click anywhere on the row first runs onClickAction, printing and ignoring any
        // exception it throws, and then opens the spinner.
        holder.itemView.setOnClickListener(v -> {
            if (onClickAction != null) {
                try {
                    onClickAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            spinner.performClick();
        });

        // A minimal adapter: observers are ignored and getItem returns null. Rows come only from
        // entries.length and the abstract view methods, and a new adapter is set on every bind.
        spinner.setAdapter(new SpinnerAdapter() {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // createDropDownView runs only when no view can be reused, while bindDropDownView
                // runs on every call.
                if (convertView == null) {
                    convertView = createDropDownView(position, parent);
                }
                bindDropDownView(position, convertView);
                return convertView;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {

            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {

            }

            @Override
            public int getCount() {
                return entries.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean hasStableIds() {
                return true;
            }

            // The closed spinner shows the same view as the drop-down rows.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getDropDownView(position, convertView, parent);
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public boolean isEmpty() {
                return false;
            }
        });

        // Restores the saved index on every bind.
        spinner.setSelection(mSelection);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The value text is updated through onItemSelectedAction, printing and ignoring
                // any exception. The choice is then persisted: an entry value of 1 stores true,
                // and any other value stores false.
                mSelection = position;
                try {
                    onItemSelectedAction.accept(position, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                persistBoolean(entryValues[position] == 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    protected abstract View createDropDownView(int position, ViewGroup parent);

    protected abstract void bindDropDownView(int position, View convertView);

    protected abstract String getEntryName(int position);
}

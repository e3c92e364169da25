/*
 * Appends form rows to a vertical LinearLayout. Each row is a horizontal LinearLayout with a
 * styled label on the left and an input or text view on the right, sized 4 to 7 by layout weights.
 * addEditTextRow and addDatePickerRow inflate an EditText from edit_text_in_table_layout and
 * configure it. They then pass it to addLabeledViewRow, which builds the label, and that calls
 * addWeightedRow, which lays out the row and attaches it.
 */
package drug.vokrug.utils;

import android.app.DatePickerDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.l10n.app.views.LocalizedTextView;

import fr.im.R;

import java.util.Calendar;

public class TableBuilder {

	public static void addLabeledViewRow(LinearLayout table, String label,	View view, int id) {		
		LocalizedTextView labelView = new LocalizedTextView(table.getContext());
		labelView.setTextAppearance(table.getContext(),
				R.style.LeftTextColumnInTables);
		// The label is run through MessageBuilder with tags and system smiles and set without
		// further localization.
		labelView.setTextWithoutLocalization(MessageBuilder.build(table.getContext(), label,
				MessageBuilder.BuildType.TAGS_AND_SYS_SMILES));

		// The check is on the exact class: only a plain TextView gets a top-aligned label, while
		// subclasses such as EditText get a vertically centred one.
		if (view.getClass().equals(TextView.class))
			labelView.setGravity(Gravity.RIGHT | Gravity.TOP);
		else
			labelView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		addWeightedRow(table, labelView, view, id);
	}

	/**
	 * Optional settings are skipped when null (hint, filters, watcher) or negative (inputType);
	 * the EditText is returned so the caller can read or change it later.
	 */
	public static EditText addEditTextRow(LinearLayout table, String label,
			CharSequence text, CharSequence hint, int id,
			boolean isSingleLine, int inputType, boolean isPassword,
			InputFilter[] filters, TextWatcher watch) {
		EditText editText = (EditText) LayoutInflater.from(table.getContext())
				.inflate(R.layout.edit_text_in_table_layout, null);
		editText.setText(text);
		if (hint != null) {
			editText.setHint(hint);
		}
		if (inputType >= 0) {
			editText.setInputType(inputType);
		}
		if (isSingleLine) {
			editText.setSingleLine(true);
			editText.setEllipsize(TextUtils.TruncateAt.END);
		}
		if (isPassword) {
			editText.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
		if (filters != null) {
			editText.setFilters(filters);
		}
		if (watch != null) {
			editText.addTextChangedListener(watch);
		}

		addLabeledViewRow(table, label, editText, id);
		return editText;
	}
	
	/**
	 * The caller's Calendar is both the starting value and the result holder: choosing a date
	 * writes it into cal and shows it in the field as dd.MM.yyyy.
	 */
	public static void addDatePickerRow(LinearLayout table, String label, final Calendar cal, int id, String hint) {
		final EditText datePicker = (EditText) LayoutInflater.from(table.getContext())
				.inflate(R.layout.edit_text_in_table_layout, null);
		datePicker.setSingleLine(true);
		// The field is not focusable and has TYPE_NULL input, so a tap opens the dialog instead of
		// a keyboard.
		datePicker.setFocusable(false);
		datePicker.setHint(hint);
		
		final DatePickerDialog.OnDateSetListener onDateSet = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				cal.set(year, monthOfYear, dayOfMonth);
				datePicker.setText(StringUtils.formatFullDate(cal.getTime()));
			}
		};

		// Years are clamped to 1900..2100 before the dialog is built; a calendar set to year 1,
		// for example, starts at 1900 with the same month and day.
		if (cal.get(Calendar.YEAR) < 1900) {
			cal.set(Calendar.YEAR, 1900);
		}
		
		if (cal.get(Calendar.YEAR) > 2100) {
			cal.set(Calendar.YEAR, 2100);
		}
		
		final DatePickerDialog dialog = new DatePickerDialog(table.getContext(), onDateSet, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
				.get(Calendar.DAY_OF_MONTH));
		datePicker.setText(StringUtils.formatFullDate(cal.getTime()));
		
		datePicker.setInputType(InputType.TYPE_NULL);
		datePicker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Re-reads cal on every click, so the dialog always opens at the last chosen date.
				dialog.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
				dialog.show();
			}
		});

		addLabeledViewRow(table, label, datePicker, id);
	}
	
	// add a weightLayout to tablerow
	private static void addWeightedRow(LinearLayout table, View labelView, final View view, int id) {
		final LinearLayout.LayoutParams tableRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams weightParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT);
		weightParams.weight = 4f;
		weightParams.rightMargin = 2;
		
		// True only for an exact TextView, not for subclasses.
		boolean textPresented = view.getClass().equals(TextView.class);
		if (!textPresented) {
			weightParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		}
		
		// True for an exact TextView or LocalizedTextView; these get bottom gravity below, while
		// other TextViews, EditText included, are centred vertically.
		boolean notTextView = textPresented | view.getClass().equals(LocalizedTextView.class);

		// right block
		LinearLayout.LayoutParams weightParams2 = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT);
		weightParams2.weight = 7f;
		weightParams2.leftMargin = 2;
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			int gravity = Gravity.LEFT;
			if (notTextView) {
				gravity |= Gravity.BOTTOM;
			} else {
				gravity |= Gravity.CENTER_VERTICAL;
			}
			tv.setGravity(gravity);
		}

		final LinearLayout weightLayout = new LinearLayout(table.getContext());

		weightLayout.setLayoutParams(tableRowParams);
		labelView.setLayoutParams(weightParams);
		view.setLayoutParams(weightParams2);
		// A negative id leaves the view's id unset.
		if (id >= 0) {
			view.setId(id);
		}
		weightLayout.addView(labelView);
		weightLayout.addView(view);

		table.addView(weightLayout);
	}
	
}

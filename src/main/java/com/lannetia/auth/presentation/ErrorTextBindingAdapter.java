/*
 * Forwards an error string to a TextInputLayout; passing null clears the shown error.
 */
package com.lannetia.auth.presentation;

import com.google.android.material.textfield.TextInputLayout;

public class ErrorTextBindingAdapter {

    public static void setErrorText(TextInputLayout inputLayout, String errorText) {
        inputLayout.setError(errorText);
    }

}

/*
 * Abstract binding that holds a PasswordViewModel and the password text input, which the generated
 * subclass passes to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.auth.flow.PasswordViewModel;

public abstract class PasswordInputBinding extends ViewDataBinding {

    public PasswordViewModel viewModel;

    public final TextInputEditText input;

    public PasswordInputBinding(Object obj, View view, int i, TextInputEditText textInputEditText) {
        super(obj, view, i);
        this.input = textInputEditText;
    }
}

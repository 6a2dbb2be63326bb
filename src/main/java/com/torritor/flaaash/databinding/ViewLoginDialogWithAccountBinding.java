/*
 * Binds the account login dialog layout: account and password fields with their wrapping
 * TextInputLayouts, a remember check box, forgot-password and register texts, and a button row.
 * inflate produces the root and hands it to bind. bind checks each child in a fixed order and
 * either builds the binding or throws, naming the first child not found. The fields are final and
 * set only by the private constructor, so a returned binding holds all eight children.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritor.flaaash.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLoginDialogWithAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * accountInput and accountInputLayout are found by their own ids, so the layout must give both
     * the edit text and its wrapper an id.
     */
    public final TextInputEditText accountInput;

    public final TextInputLayout accountInputLayout;

    public final LinearLayout buttonRow;

    public final TextView forgotPasswordText;

    public final TextView registerText;

    public final CheckBox rememberCheckBox;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordInputLayout;

    /**
     * Parameter order differs from lookup order in bind, so adding a view means editing both the
     * lookup sequence and this argument list; the argument order here pairs each view with its
     * field.
     */
    private ViewLoginDialogWithAccountBinding(LinearLayout rootView,
                                              TextInputEditText accountInput, TextInputLayout accountInputLayout,
                                              LinearLayout buttonRow, TextView forgotPasswordText, TextView registerText,
                                              CheckBox rememberCheckBox, TextInputEditText passwordInput,
                                              TextInputLayout passwordInputLayout) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.accountInputLayout = accountInputLayout;
        this.buttonRow = buttonRow;
        this.forgotPasswordText = forgotPasswordText;
        this.registerText = registerText;
        this.rememberCheckBox = rememberCheckBox;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewLoginDialogWithAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewLoginDialogWithAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it supply layout params while inflate still returns the
        // new root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_login_dialog_with_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewLoginDialogWithAccountBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Lookups start with rememberCheckBox, not accountInput, so when several children are
        // missing the exception names rememberCheckBox; each break jumps past the return with id
        // left at the failed lookup.
        missingId: {
            id = R.id.rememberCheckBox;
            CheckBox rememberCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (rememberCheckBox == null) {
                break missingId;
            }

            id = R.id.accountInput;
            TextInputEditText accountInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (accountInput == null) {
                break missingId;
            }

            id = R.id.accountInputLayout;
            TextInputLayout accountInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountInputLayout == null) {
                break missingId;
            }

            id = R.id.buttonRow;
            LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.forgotPasswordText;
            TextView forgotPasswordText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordText == null) {
                break missingId;
            }

            id = R.id.registerText;
            TextView registerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            // The password field and its layout are checked last, so a layout lacking only these
            // passes every earlier check before failing here with passwordInput named.
            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.passwordInputLayout;
            TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type raises ClassCastException
            // here, after all children were found.
            return new ViewLoginDialogWithAccountBinding((LinearLayout) rootView, accountInput,
                    accountInputLayout, buttonRow, forgotPasswordText, registerText, rememberCheckBox,
                    passwordInput, passwordInputLayout);
        }
        // Reached only by a break; id then holds the absent view's id, which becomes its resource
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the fourteen named children of the calculator dialog layout: operator
 * icons, clear and equals buttons, dividers, the history and input rows, the result text, the
 * expression field and a drag handle. inflate builds the layout and passes its root to bind. bind
 * looks up each child in a fixed order inside a labelled block and either constructs the binding
 * or drops out of the block to report the first missing id. The constructor is private and is
 * reached only after every lookup succeeded, so a returned binding never holds a null child.
 */
package com.torritor.flaaash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torritor.flaaash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCalculatorDialogBinding implements ViewBinding {
    /**
     * Root is the ConstraintLayout that bind receives, cast from the plain View it is given.
     */
    private final ConstraintLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * addDivider and bottomDivider are bound as plain View, so only View methods are available on
     * them without a cast.
     */
    public final View addDivider;

    public final View bottomDivider;

    public final MaterialButton clearButton;

    public final ShapeableImageView addIcon;

    public final ShapeableImageView deleteIcon;

    public final ShapeableImageView divideIcon;

    public final ShapeableImageView multiplyIcon;

    public final MaterialButton equalsButton;

    public final ShapeableImageView subtractIcon;

    public final LinearLayout historyLayout;

    public final TextView resultText;

    public final ImageView dragHandle;

    public final LinearLayout inputRow;

    public final EditText expressionInput;

    /**
     * Private, so the only way to get an instance is bind, which reaches this call only after all
     * fourteen lookups returned a view.
     */
    private ViewCalculatorDialogBinding(ConstraintLayout rootView, View addDivider, View bottomDivider,
                                        MaterialButton clearButton, ShapeableImageView addIcon,
                                        ShapeableImageView deleteIcon, ShapeableImageView divideIcon,
                                        ShapeableImageView multiplyIcon, MaterialButton equalsButton,
                                        ShapeableImageView subtractIcon, LinearLayout historyLayout,
                                        TextView resultText, ImageView dragHandle, LinearLayout inputRow,
                                        EditText expressionInput) {
        this.rootView = rootView;
        this.addDivider = addDivider;
        this.bottomDivider = bottomDivider;
        this.clearButton = clearButton;
        this.addIcon = addIcon;
        this.deleteIcon = deleteIcon;
        this.divideIcon = divideIcon;
        this.multiplyIcon = multiplyIcon;
        this.equalsButton = equalsButton;
        this.subtractIcon = subtractIcon;
        this.historyLayout = historyLayout;
        this.resultText = resultText;
        this.dragHandle = dragHandle;
        this.inputRow = inputRow;
        this.expressionInput = expressionInput;
    }

    @androidx.annotation.NonNull
    public static ViewCalculatorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewCalculatorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it supply the root's layout params while inflate still
        // returns the new root, not the parent; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_calculator_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewCalculatorDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return, so control
        // reaches the throw with id still set to the absent view; if addDivider and bottomDivider
        // exist but clearButton does not, the message names clearButton.
        missingId: {
            id = R.id.addDivider;
            View addDivider = ViewBindings.findChildViewById(rootView, id);
            if (addDivider == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.clearButton;
            // Casts assume the layout's view types; a child found by id but of another class
            // raises ClassCastException, not the missing-view error.
            MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.addIcon;
            ShapeableImageView addIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.deleteIcon;
            ShapeableImageView deleteIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.divideIcon;
            ShapeableImageView divideIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (divideIcon == null) {
                break missingId;
            }

            id = R.id.multiplyIcon;
            ShapeableImageView multiplyIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (multiplyIcon == null) {
                break missingId;
            }

            id = R.id.equalsButton;
            MaterialButton equalsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (equalsButton == null) {
                break missingId;
            }

            id = R.id.subtractIcon;
            ShapeableImageView subtractIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (subtractIcon == null) {
                break missingId;
            }

            id = R.id.historyLayout;
            LinearLayout historyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.resultText;
            TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.dragHandle;
            ImageView dragHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            id = R.id.inputRow;
            LinearLayout inputRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputRow == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several are missing; only the first
            // absent one is named.
            id = R.id.expressionInput;
            EditText expressionInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (expressionInput == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so bind needs the root of this layout
            // itself, not a parent that contains it.
            return new ViewCalculatorDialogBinding((ConstraintLayout) rootView, addDivider, bottomDivider,
                    clearButton, addIcon, deleteIcon, divideIcon, multiplyIcon, equalsButton, subtractIcon,
                    historyLayout, resultText, dragHandle, inputRow, expressionInput);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

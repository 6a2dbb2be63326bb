/*
 * Binds the single-message privacy view, holding its root LinearLayout and the message TextView.
 */
package com.torritor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torritor.flaaash.R;

public final class ViewPrivacyDialogBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView messageText;

    private ViewPrivacyDialogBinding(
            LinearLayout linearLayout,
            TextView textView
    ) {
        this.rootView = linearLayout;
        this.messageText = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    public static ViewPrivacyDialogBinding bind(View view) {
        int id = R.id.messageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
        // The layout has one required child, so a null here means messageText is absent and
        // binding stops with that id's resource name in the exception.
        if (messageText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewPrivacyDialogBinding((LinearLayout) view, messageText);
    }

    public static ViewPrivacyDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPrivacyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than parent; parent must be
        // non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.view_privacy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

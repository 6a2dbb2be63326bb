/*
 * Gives typed access to the privacy-policy dialog's two buttons, web view and inner frame. inflate
 * builds the layout and hands its root to bind, which looks up each required child in turn and
 * stops at the first one that is absent.
 */
package com.torritor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torritor.flaaash.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final MaterialButton agreeButton;

    public final MaterialButton disagreeButton;

    public final FrameLayout contentLayout;

    public final WebView policyWebView;

    private DialogPrivacyPolicyBinding(
            FrameLayout frameLayout,
            MaterialButton materialButton,
            MaterialButton materialButton2,
            WebView webView,
            FrameLayout frameLayout2
    ) {
        this.rootView = frameLayout;
        this.agreeButton = materialButton;
        this.disagreeButton = materialButton2;
        this.policyWebView = webView;
        this.contentLayout = frameLayout2;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogPrivacyPolicyBinding bind(View view) {
        // id holds the id of the latest lookup, so a null from any lookup reaches the throw below
        // naming that view; with both buttons found and no web view, the message names
        // policyWebView.
        int id = R.id.agreeButton;
        MaterialButton agreeButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (agreeButton != null) {
            id = R.id.disagreeButton;
            MaterialButton disagreeButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (disagreeButton != null) {
                id = R.id.policyWebView;
                WebView policyWebView = (WebView) ViewBindings.findChildViewById(view, id);
                if (policyWebView != null) {
                    id = R.id.contentLayout;
                    FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        // The root itself is cast, so a root that is not a FrameLayout raises
                        // ClassCastException rather than the missing-view error.
                        return new DialogPrivacyPolicyBinding(
                                (FrameLayout) view, agreeButton, disagreeButton, policyWebView, contentLayout);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it supply the root's layout params while inflate still
        // returns the new root, not the parent; attaching is done by hand, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

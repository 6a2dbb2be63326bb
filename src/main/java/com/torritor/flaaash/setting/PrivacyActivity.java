/*
 * Screen with a back button and two text entries that open the privacy policy and the user
 * agreement in a DocumentDialog. onCreate sets the layout and colors the status bar. It then calls
 * setDarkMode or setLightMode according to night mode and attaches the three click listeners
 * through the view binding.
 */
package com.torritor.flaaash.setting;

import com.torritor.flaaash.R;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torritor.flaaash.databinding.ActivityPrivacyBinding;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.BaseActivity;
import unnamed.DocumentDialog;
import unnamed.PrivacyDocuments;
import unnamed.StatusBarUtils;
import unnamed.ThemeUtils;

public final class PrivacyActivity extends BaseActivity {
    /**
     * Property reference passed as the KProperty argument when getBinding12 reads the binding
     * delegate.
     */
    static final KProperty<?>[] delegates = {
            Reflection.property1(new PropertyReference1Impl(PrivacyActivity.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/ActivityPrivacyBinding;", 0))
    };
    public static final int spacing = 8;
    private final ViewBindingProperty<PrivacyActivity, ActivityPrivacyBinding> bindingDelegate;

    public PrivacyActivity() {
        super();
        // With CreateMethod.BIND the binding is taken from the content view, so getBinding12 may
        // only be called after setContentView in onCreate.
        this.bindingDelegate = (ActivityViewBindings.viewBinding(this, ActivityPrivacyBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback()));
    }

    private final ActivityPrivacyBinding getBinding12() {
        return this.bindingDelegate.getValue(this, delegates[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_privacy);
        // The color is resolved through ContextCompat against this activity, so it follows the
        // activity's current configuration.
        int bar = ContextCompat.getColor(this, R.color.colorPrimaryDark);

        StatusBarUtils.INSTANCE.setColor(this, bar, 0);
        // One of the two StatusBarUtils calls is chosen from ThemeUtils.isNightMode, and the choice is made again on every
        // onCreate.
        if (ThemeUtils.INSTANCE.isNightMode(this)) {
            StatusBarUtils.INSTANCE.setDarkMode(this);
        } else {
            StatusBarUtils.INSTANCE.setLightMode(this);
        }
        // All three listeners are reached through getBinding12, which works here because
        // setContentView ran above.
        this.getBinding12().imageView.setOnClickListener(view -> onBackClick(PrivacyActivity.this, view));
        this.getBinding12().firstTextView.setOnClickListener(view -> onPolicyClick(this, view));
        this.getBinding12().secondTextView.setOnClickListener( view ->
                onAgreementClick(this, view));
    }

    private static final void onBackClick(final PrivacyActivity this$0, android.view.View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // finish closes the activity directly rather than going through a navigation controller.
        this$0.finish() ;
    }

    private static final void onPolicyClick(final PrivacyActivity this$0, android.view.View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Each click builds its own DocumentDialog, and setDocument runs before show so the dialog
        // has its content when it appears.
        DocumentDialog pDialog = new DocumentDialog(this$0) ;
        pDialog.setDocument(PrivacyDocuments.INSTANCE.getPrivacyPolicy());
        pDialog.show();
    }

    private static final void onAgreementClick(final PrivacyActivity this$0, android.view.View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DocumentDialog pDialog = new DocumentDialog(this$0) ;
        // Same flow as onPolicyClick, differing only in the document taken from PrivacyDocuments.
        pDialog.setDocument(PrivacyDocuments.INSTANCE.getUserAgreement());
        pDialog.show();
    }
}

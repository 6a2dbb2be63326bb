package com.torritor.flaaash.setting;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torritor.flaaash.databinding.ActivityPrivacyBinding;

import unnamed.DocumentDialog;
import unnamed.PrivacyDocuments;
import unnamed.fv;
import unnamed.hi1;
import unnamed.ia;
import unnamed.mp0;
import unnamed.om2;
import unnamed.oo1;
import unnamed.po1;
import unnamed.ut;
import unnamed.v62;
import unnamed.vl0;
import unnamed.wk2;

/**
 * Back navigation, plus two links that open the privacy policy and the user agreement in a
 * DocumentDialog.
 */
public final class PrivacyActivity extends ia {
    static final mp0<Object>[] delegates = {
            oo1.f(new hi1(PrivacyActivity.class, "binding", "getBinding()Lcom/torritor/flaaash/databinding/ActivityPrivacyBinding;", 0))
    };
    public static final int spacing = 8;
    private final om2 bindingDelegate;

    public PrivacyActivity() {
        super();
        // The binding delegate is created in the constructor, but it is only read after
        // setContentView in onCreate.
        this.bindingDelegate = (po1.a(this, ActivityPrivacyBinding.class, ut.BIND, wk2.a()));
    }

    private final ActivityPrivacyBinding getBinding12() {
        return (ActivityPrivacyBinding) this.bindingDelegate.a(this, delegates[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any getBinding12 call below, which reads views from this content.
        this.setContentView(2131558429);
        int bar = ContextCompat.getColor(this, 2131099721);

        v62.d(this, bar, 0);
        // One of the two v62 calls is chosen from fv.a.d, and the choice is made again on every
        // onCreate.
        if (fv.a.d(this)) {
            v62.e(this);
        } else {
            v62.f(this);
        }
        this.getBinding12().imageView.setOnClickListener(view -> onBackClick(PrivacyActivity.this, view));
        this.getBinding12().firstTextView.setOnClickListener(view -> onPolicyClick(this, view));
        this.getBinding12().secondTextView.setOnClickListener( view ->
                onAgreementClick(this, view));
    }

    /**
     * Closes only this activity; the screen beneath it is left as it was.
     */
    private static final void onBackClick(final PrivacyActivity this$0, android.view.View view) {
        vl0.g(this$0, "this$0");
        this$0.finish() ;
    }

    private static final void onPolicyClick(final PrivacyActivity this$0, android.view.View view) {
        vl0.g(this$0, "this$0");

        // Each tap builds and shows a new dialog, so repeated taps open repeated dialogs.
        DocumentDialog pDialog = new DocumentDialog(this$0) ;
        pDialog.setDocument(PrivacyDocuments.INSTANCE.getPrivacyPolicy());
        pDialog.show();
    }

    private static final void onAgreementClick(final PrivacyActivity this$0, android.view.View view) {
        vl0.g(this$0, "this$0");
        // Same as the policy link: a new dialog on every tap.
        DocumentDialog pDialog = new DocumentDialog(this$0) ;
        pDialog.setDocument(PrivacyDocuments.INSTANCE.getUserAgreement());
        pDialog.show();
    }
}

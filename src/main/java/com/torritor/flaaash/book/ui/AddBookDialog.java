/*
 * Shows a centered dialog that lists every BookType and reports the tapped type to the hosting
 * context. The context is kept as the listener in onAttach only if it implements
 * ItemSelectionListener, and it is cleared in onDetach. onViewCreated wires the close button,
 * registers a click delegate for BookType rows, and refills the shared item list. A selection
 * hides the keyboard, notifies the listener if one is set, and dismisses. onStart lightens the dim
 * behind the dialog window.
 */
package com.torritor.flaaash.book.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torritor.flaaash.R;
import com.torritor.flaaash.databinding.ViewAddBookDialogBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BaseDialogFragment;
import unnamed.BookType;
import unnamed.ItemClickDelegate;
import kotlin.collections.CollectionsKt;
import by.kirich1409.viewbindingdelegate.CreateMethod;
import unnamed.FragmentUtils;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import com.drakeet.multitype.MultiTypeAdapter;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class AddBookDialog extends BaseDialogFragment {

    /**
     * Property metadata for the binding delegate; getBinding passes its single entry to getValue.
     */
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(AddBookDialog.class, "binding",
            "getBinding()Lcom/torritor/flaaash/databinding/ViewAddBookDialogBinding;", 0))};

    /**
     * Lives as long as the fragment, not the view, so it can outlast a RecyclerView; onDestroyView
     * detaches it for that reason.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Backing list for the adapter. It is cleared and refilled on each onViewCreated.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    /**
     * Stays null when the host context does not implement ItemSelectionListener, so a selection
     * then only dismisses the dialog.
     */
    @Nullable
    private ItemSelectionListener listener;

    private final ViewBindingProperty bindingDelegate;

    public AddBookDialog() {
        // BIND binds to the view that onCreateView inflates, so getBinding is only usable while
        // that view exists.
        bindingDelegate = FragmentViewBindings.viewBinding(this, ViewAddBookDialogBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
    }

    private final ViewAddBookDialogBinding getBinding() {
        return (ViewAddBookDialogBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getBinding().closeImage.setOnClickListener(this::onCloseClicked);

        // Picking a book type notifies the host and closes the dialog.
        final class OnBookTypeSelected extends Lambda implements Function1 {
            OnBookTypeSelected() {
                super(1);
            }

            public final void onTypeSelected(@NotNull BookType item) {
                Intrinsics.checkNotNullParameter(item, "item");

                // Hides the keyboard first, then notifies the host, and dismisses last, so the
                // listener runs while the dialog is still attached.
                FragmentUtils.hideKeyboard(AddBookDialog.this);
                if (listener != null) {
                    listener.onTypeSelected(item);
                }
                dismiss();
            }

            /**
             * Function1 entry point for the click delegate; the cast holds because this callback
             * is registered only for BookType rows.
             */
            @Override
            public Object invoke(@NotNull Object p) {
                onTypeSelected((BookType) p);
                return Unit.INSTANCE;
            }
        }
        // Registered again on each onViewCreated, so a recreated view gets a callback bound to the
        // current fragment.
        adapter.register(BookType.class, new ItemClickDelegate(new OnBookTypeSelected()));

        getBinding().bookRecyclerView.setAdapter(adapter);

        // Without the clear, a recreated view would append a second copy of every BookType to the
        // list the adapter already holds.
        items.clear();
        // Fills the list with every BookType constant in declaration order.
        CollectionsKt.addAll(items, BookType.values());

        adapter.setItems(items);
        // The list was changed in place, so the adapter needs a full refresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the binding can still be read, and stops the recycler from keeping
        // a reference to the long-lived adapter.
        getBinding().bookRecyclerView.setAdapter(null);

        super.onDestroyView();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof ItemSelectionListener) {
            // The host context becomes the listener only when it implements the interface.
            listener = (ItemSelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the dialog keeps no reference to a context it has left.
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment adds the view to its window itself.
        return inflater.inflate(R.layout.view_add_book_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so its attributes can be changed here; each step is
        // null-checked in case there is no dialog.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;

        WindowManager.LayoutParams windowParams = window != null ? window.getAttributes() : null;
        if (windowParams != null) {
            // 0.1 leaves the screen behind the dialog only slightly darkened.
            windowParams.dimAmount = 0.1f;
        }
        if (window != null) {
            window.setAttributes(windowParams);
        }
    }

    /**
     * Implemented by the host context to receive the chosen type.
     */
    public interface ItemSelectionListener {
        void onTypeSelected(@NotNull BookType type);
    }
}

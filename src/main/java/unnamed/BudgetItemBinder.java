/*
 * Binds a BudgetItem into a TotalCostView for a list row and forwards taps on the budget area to a
 * handler given at construction. The handler receives the item's display mode.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BudgetItemBinder extends ViewItemBinder<BudgetItem, TotalCostView> {
    private final Function1<BudgetShowType, Unit> onBudgetClick;

    public BudgetItemBinder(Function1<? super BudgetShowType, Unit> onBudgetClick) {
        super();
        Intrinsics.checkNotNullParameter(onBudgetClick,"onBudgetClick");
        // The narrowing cast holds because a handler that accepts any supertype of BudgetShowType
        // also accepts BudgetShowType.
        this.onBudgetClick=(Function1<BudgetShowType, Unit>) onBudgetClick;
    }

    public static final Function1 getBudgetClickListener(BudgetItemBinder binder) {
        return binder.onBudgetClick;
    }

    @Override
    public void bindView(TotalCostView view,BudgetItem item) {
        Intrinsics.checkNotNullParameter(view,"view");
        Intrinsics.checkNotNullParameter(item,"item");
        // A new callback is set on every bind, so a reused view reports the item bound most
        // recently, not the one it was first built for.
        view.setOnBudgetClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BudgetItemBinder.getBudgetClickListener(BudgetItemBinder.this).invoke(item.getDisplayMode());
                return Unit.INSTANCE;
            }
        });
        view.setData(item);
    }

    @Override
    public TotalCostView createView(Context context) {
        Intrinsics.checkNotNullParameter(context,"context");
        TotalCostView totalCostView = new TotalCostView(context);
        // The view fills the parent's width, and its height wraps its content.
        totalCostView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return totalCostView;
    }
}

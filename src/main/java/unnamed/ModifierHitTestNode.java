/*
 * Node over a wrapped cs0 and a ve1 modifier that routes hit testing through the modifier. x1
 * hands the work to the inherited b2, along with values from Z1().M() and a ChildHitTest callback.
 * When that callback runs, its boolean argument becomes isInLayer for a hit test on the child
 * u1(). The pointer position is first passed through u1().f1.
 */
package unnamed;

public final class ModifierHitTestNode extends xx<ve1> {
    public ModifierHitTestNode(final cs0 wrapped, final ve1 modifier2) {
        super(wrapped, modifier2);
        Intrinsics.g(wrapped, "wrapped");
        Intrinsics.g(modifier2, "modifier");
    }

    @Override
    public void F1() {
        super.F1();
        Z1().M().x0(this);
    }

    @Override
    public boolean U1() {
        // True when either Z1().M().t0() or the child's own U1 is true; the child is not asked
        // once t0 returns true.
        return Z1().M().t0() || u1().U1();
    }

    @Override
    public void x1(final long pointerPosition, final kg0<ue1> hitTestResult, final boolean isTouchEvent, final boolean isInLayer) {
        Intrinsics.g(hitTestResult, "hitTestResult");
        this.b2(pointerPosition, hitTestResult, this.Z1().M().r0(), isTouchEvent, isInLayer, this.Z1().M(), new ChildHitTest(pointerPosition, hitTestResult, isTouchEvent));
    }

    private final void hitTestChild(final long pointerPosition, final kg0<ue1> hitTestResult, final boolean isTouchEvent, final boolean isInLayer) {
        final long localPointerPosition = this.u1().f1(pointerPosition);
        this.u1().x1(localPointerPosition, hitTestResult, isTouchEvent, isInLayer);
    }

    final class ChildHitTest extends Lambda implements Function1 {
        private final long pointerPosition;
        private final kg0<ue1> hitTestResult;
        private final boolean isTouchEvent;

        ChildHitTest(final long pointerPosition, final kg0<ue1> hitTestResult, final boolean isTouchEvent) {
            super(1);
            this.pointerPosition = pointerPosition;
            this.hitTestResult = hitTestResult;
            this.isTouchEvent = isTouchEvent;
        }

        @Override
        public Object z(final Object p1) {
            // Casts the argument to Boolean and unboxes it, so a null or non-Boolean value throws.
            this.invoke(((Boolean)p1));
            return Unit.a;
        }

        public final void invoke(final boolean b) {
            hitTestChild(this.pointerPosition, this.hitTestResult, this.isTouchEvent, b);
        }
    }
}

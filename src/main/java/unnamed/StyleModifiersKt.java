/*
 * Builds a modifier from an xd2 style: styled hands tp.b a StyledModifierFactory. The factory's
 * styledModifier reads three values from the composer, keeps one remembered oc2 state across calls
 * and returns the result of wr0.a wrapping a LayoutModifier. On each call the state is refreshed
 * with the current layout direction, density, resolver and style. The layout step reads a size
 * from state.b to measure the child, then places it at the origin.
 */
package unnamed;

public final class StyleModifiersKt {
    public static final h01 styled(h01 modifier, xd2 style) {
        Intrinsics.g(modifier, "<this>");
        Intrinsics.g(style, "style");
        return tp.b(modifier, null, new StyledModifierFactory(style), 1, null);
    }

    private static final class StyledModifierFactory extends Lambda implements Function3 {
        private final xd2 style;

        StyledModifierFactory(xd2 style) {
            super(3);
            this.style = style;
        }

        public final h01 styledModifier(h01 composedModifier, up composer, int $changed) {
            Intrinsics.g(composedModifier, "$this$composed");
            // This composer.e call is balanced by the composer.K just before returning, and the
            // inner one by the composer.K after the remembered slot, so each pair must stay
            // intact.
            composer.e(31601380);

            final cy density = composer.z(mq.e());

            final wa0.a resourceResolver = composer.z(mq.g());
            final kr0 layoutDirection = composer.z(mq.j());
            final xd2 currentStyle = style;
            composer.e(-3687241);
            // Reuse the remembered state, creating it on first composition.
            Object value = composer.f();
            // The slot value is compared by reference with up.a_4.a(); only then is a new oc2
            // built from the captured style and stored with composer.G.
            if (value == up.a_4.a()) {
                value = new oc2(layoutDirection, density, resourceResolver, currentStyle);
                composer.G(value);
            }
            composer.K();
            final oc2 state = (oc2) value;
            // Runs on every call, including the first, so a reused state picks up new direction,
            // density, resolver or style values.
            state.c(layoutDirection, density, resourceResolver, style);

            final class LayoutModifier extends Lambda implements Function3 {
               final oc2 state;

                LayoutModifier(oc2 state) {
                   super(3);
                   this.state = state;
                }

                public final cz0 measure(dz0 $this$layout, zy0
                        measurable, long constraints) {
                    Intrinsics.g($this$layout, "$this$layout");
                    Intrinsics.g(measurable, "measurable");
                    q02.h(h01.N, 0.0F, 0.0F, 3, null);
                    long size = this.state.b();
                    // Width cl0.g(size) goes through MathUtils.n with er.p and er.n of the
                    // constraints, and height cl0.f(size) with er.o and er.m; both results feed
                    // er.e to derive the constraints the measurable is measured with.
                    final tc1 placeable = measurable.G(er.e(constraints, MathUtils.n(cl0.g(size), er.p(constraints), er.n(constraints)), 0, MathUtils.n(cl0.f(size), er.o(constraints), er.m(constraints)), 0, 10, null));
                    return dz0.a.b($this$layout, placeable.A0(), placeable.v0(), null, new PlacementBlock(placeable), 4, null);
                }

                final class PlacementBlock extends Lambda implements Function1 {
                    final tc1 placeable;

                    PlacementBlock(tc1 placeable) {
                        super(1);
                        this.placeable = placeable;
                    }

                    public final void place(final tc1.a $this$layout) {
                        Intrinsics.g($this$layout, "$this$layout");
                        // Places the measured child at offset 0, 0.
                        tc1.a.n($this$layout, placeable, 0, 0, 0.0f, 4, null);
                    }

                    @Override
                    public Object z(Object p1) {
                        place((tc1.a) p1);
                        return Unit.a;
                    }
                }

                @Override
                public Object u(Object $this$layout, Object measurable, Object constraints) {
                    // Unboxes the er constraints through s() into the long that measure expects.
                    return measure((dz0) $this$layout, (zy0) measurable, ((er) constraints).s());
                }
            }
            final h01 result = wr0.a(h01.N, new LayoutModifier(state));
            composer.K();
            return result;
        }

        @Override
        public Object u(Object $this$composed, Object composer, Object changed) {
            // changed arrives boxed as a Number and is narrowed to int.
            return styledModifier((h01) $this$composed, (up) composer, ((Number) changed).intValue());
        }
    }
}

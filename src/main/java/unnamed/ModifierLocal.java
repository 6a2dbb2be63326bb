/*
 * Extends at.b with a get and a set of a value of type S keyed by an at. DefaultImpls forwards
 * fold to at.b.a.a and then to at.b.a.d.
 */
package unnamed;

public interface ModifierLocal<S> extends at.b {
    S getLocal(final at p0);

    void setLocal(final at p0, final S p1);

    public static final class DefaultImpls {
        public static <S, R> R fold(ModifierLocal<S> $this, R initial, Function2<? super R, ? super at.b, ? extends R> function2) {
            return at.b.a.a($this, initial, function2);
        }

        public static <S> at then(ModifierLocal<S> $this, at other) {
            return at.b.a.d($this, other);
        }
    }
}

/*
 * Static facade over Kotlin's sequence helpers: each method passes its arguments to a method of a
 * SequencesKt class and returns that result unchanged, so behaviour, laziness and exceptions are
 * those of the target.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SequenceUtilsKt extends SequencesKt___SequencesKt {
    public static Sequence fromProducer(Function2 producer) {
        // Passes the producer to Kotlin's sequence builder, which runs it lazily as elements are
        // requested.
        return SequencesKt__SequenceBuilderKt.sequence(producer);
    }

    public static Sequence asSequence(Iterator iterator) {
        // A sequence built from an iterator can be iterated only once, because it shares that
        // single iterator.
        return SequencesKt__SequencesKt.asSequence(iterator);
    }

    public static Sequence generateSequence(Object seed, Function1 nextFunction) {
        // Kotlin's generateSequence stops at the first null from nextFunction and is empty when
        // the seed is null.
        return SequencesKt__SequencesKt.generateSequence(seed, nextFunction);
    }

    public static Iterable asIterable(Sequence sequence) {
        return SequencesKt___SequencesKt.asIterable(sequence);
    }

    public static Sequence takeSequence(Sequence sequence, int n) {
        // Forwards to g with the sequence and n unchanged.
        return SequencesKt___SequencesKt.g(sequence, n);
    }

    public static Object elementAt(Sequence sequence, int index) {
        // Forwards to h with the sequence and index unchanged.
        return SequencesKt___SequencesKt.h(sequence, index);
    }

    public static Sequence filterNotNull(Sequence sequence) {
        return SequencesKt___SequencesKt.k(sequence);
    }

    public static Object firstOrNull(Sequence sequence) {
        return SequencesKt___SequencesKt.l(sequence);
    }

    /**
     * Follows Kotlin's $default convention: each set bit in mask marks an optional argument that
     * should take its default value instead of the one passed, and marker is the convention's
     * trailing parameter.
     */
    public static String joinToString$default(Sequence sequence, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return SequencesKt___SequencesKt.joinToString$default(sequence, separator, prefix, postfix, limit, truncated,
                transform, mask, marker);
    }

    public static Object lastOrNull(Sequence sequence) {
        return SequencesKt___SequencesKt.p(sequence);
    }

    public static Sequence filterSequence(Sequence sequence, Function1 predicate) {
        return SequencesKt___SequencesKt.q(sequence, predicate);
    }

    public static Sequence mapSequence(Sequence sequence, Function1 transform) {
        // Forwards to r with the transform unchanged; elements are produced only when the result
        // is iterated.
        return SequencesKt___SequencesKt.r(sequence, transform);
    }

    public static Sequence filterNotSequence(Sequence sequence, Function1 predicate) {
        return SequencesKt___SequencesKt.s(sequence, predicate);
    }

    public static List toList(Sequence sequence) {
        // Forwards to u, which walks the whole sequence, so it does not return for an infinite
        // sequence.
        return SequencesKt___SequencesKt.u(sequence);
    }

    public static List toMutableList(Sequence sequence) {
        return SequencesKt___SequencesKt.v(sequence);
    }
}

/*
 * Static forwarding layer over string helpers. Every method passes its arguments unchanged to a
 * static method of y72, z72, b82, q72, r72, w72 or x72 and returns that result. It adds no checks,
 * so null handling, exceptions and the meaning of each result come from the target. Methods ending
 * in $default carry an int mask n and an Object o after the real arguments, and both are forwarded
 * as received. Overloads sharing a name differ by char versus String or array arguments and route
 * to different targets.
 */
package unnamed;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

public final class TextKt extends b82 {
    public static boolean regionMatchesWith(final String str, final int thisOffset, final String other, final int otherOffset, final int length, final boolean ignoreCase, final int n, final Object o) {
        return y72.v(str, thisOffset, other, otherOffset, length, ignoreCase, n, o);
    }

    /**
     * The name mentions ignoring case, but that choice is the boolean b passed to y72.q, not fixed
     * by this method.
     */
    public static boolean endsWithIgnoreCase(final String s, final String s2, final boolean b, final int n, final Object o) {
        return y72.q(s, s2, b, n, o);
    }

    /**
     * CharSequence counterpart routed to z72.L instead of y72.q.
     */
    public static boolean endsWithSeq(final CharSequence charSequence, final CharSequence charSequence2, final boolean b, final int n, final Object o) {
        return z72.L(charSequence, charSequence2, b, n, o);
    }

    /**
     * This three-argument form goes to y72.C. The overload with startIndex goes to y72.B, and the
     * two $default forms go to y72.D and y72.E.
     */
    public static boolean startsWith(final String s, final String s2, final boolean b) {
        return y72.C(s, s2, b);
    }

    public static boolean equalsIgnoreCase(final String str, final String anotherString, final boolean b) {
        return y72.r(str, anotherString, b);
    }

    public static CharSequence trim(final CharSequence charSequence) {
        return z72.J0(charSequence);
    }

    /**
     * Calls b82, the superclass, so it reaches an inherited static.
     */
    public static char single(final CharSequence charSequence) {
        return b82.L0(charSequence);
    }

    /**
     * The char and String overloads share this name and parameter count but reach z72.T and z72.U;
     * the static type of the second argument decides which one runs.
     */
    public static int indexOf$default(CharSequence charSequence, final char c, int n, final boolean b, final int n2, final Object o) {
        return z72.T(charSequence, c, n, b, n2, o);
    }

    public static int indexOf$default(final CharSequence charSequence, final String s, int n, final boolean b, final int n2, final Object o) {
        return z72.U(charSequence, s, n, b, n2, o);
    }

    /**
     * The char form goes to z72.Y and the String form to z72.Z, mirroring indexOf$default.
     */
    public static int lastIndexOf$default(CharSequence charSequence, final char c, int n, final boolean b, final int n2, final Object o) {
        return z72.Y(charSequence, c, n, b, n2, o);
    }

    public static int lastIndexOf$default(final CharSequence charSequence, final String s, int n, final boolean b, final int n2, final Object o) {
        return z72.Z(charSequence, s, n, b, n2, o);
    }

    public static String padStart(String s, final int n, final char c) {
        return z72.e0(s, n, c);
    }

    /**
     * Declares IOException because Appendable.append may throw it; nothing here catches it.
     */
    public static void appendElement(final Appendable appendable, final Object o, final Function1 transform) throws IOException {
        q72.a(appendable, o, transform);
    }

    /**
     * A char search goes to z72.I, while the CharSequence search in containsWith goes to z72.J.
     */
    public static boolean contains(final CharSequence charSequence, final char c, final boolean b, final int n, final Object o) {
        return z72.I(charSequence, c, b, n, o);
    }

    public static boolean containsWith(final CharSequence charSequence, final CharSequence s, final boolean b, final int n, final Object o) {
        return z72.J(charSequence, s, b, n, o);
    }

    public static boolean isBlank(final CharSequence charSequence) {
        return y72.t(charSequence);
    }

    public static int length(final CharSequence charSequence) {
        return z72.O(charSequence);
    }

    /**
     * String replacement goes to y72.A; the char overload of the same name goes to y72.z.
     */
    public static String replace$default(final String s, final String oldValue, final String newValue, final boolean ignoreCase, final int n, final Object o) {
        return y72.A(s, oldValue, newValue, ignoreCase, n, o);
    }

    /**
     * The String-delimiter form goes to z72.A0; the char form of the same name goes to z72.z0.
     */
    public static String substringAfter$default(final String s, final String delimiter, final String missing, final int n, final Object o) {
        return z72.A0(s, delimiter, missing, n, o);
    }

    public static boolean startsWith(final String s, final String prefix, final int startIndex, final boolean ignoreCase) {
        return y72.B(s, prefix, startIndex, ignoreCase);
    }

    public static String substringAfterLast(final String s, final char delimiter, final String missing) {
        return z72.B0(s, delimiter, missing);
    }

    public static String substringAfterLast$default(final String s, final char delimiter, final String missing, final int n, final Object o) {
        return z72.C0(s, delimiter, missing, n, o);
    }

    public static boolean startsWith$default(final String s, final String prefix, final int startIndex, final boolean ignoreCase, final int n, final Object o) {
        return y72.D(s, prefix, startIndex, ignoreCase, n, o);
    }

    public static boolean startsWith$default(final String s, final String prefix, final boolean ignoreCase, final int n, final Object o) {
        return y72.E(s, prefix, ignoreCase, n, o);
    }

    /**
     * A char delimiter reaches z72.F0, a String delimiter z72.G0.
     */
    public static String substringBefore$default(final String s, final char delimiter, final String missing, final int n, final Object o) {
        return z72.F0(s, delimiter, missing, n, o);
    }

    public static String substringBefore$default(final String s, final String delimiter, final String missing, final int n, final Object o) {
        return z72.G0(s, delimiter, missing, n, o);
    }

    public static String substringBeforeLast$default(final String s, final char delimiter, final String missing, final int n, final Object o) {
        return z72.I0(s, delimiter, missing, n, o);
    }

    public static String take(final String s, final int n) {
        return b82.M0(s, n);
    }

    public static String trimIndent(final String s) {
        return r72.f(s);
    }

    public static String trimMargin$default(final String s, final String marginPrefix, final int n, final Object o) {
        return r72.h(s, marginPrefix, n, o);
    }

    /**
     * The boxed return type lets the result be null, so unboxing it without a check can throw
     * NullPointerException; the same holds for toFloatOrNull, toIntOrNull and toLongOrNull.
     */
    public static Double toDoubleOrNull(final String s) {
        return w72.i(s);
    }

    public static Float toFloatOrNull(final String s) {
        return w72.j(s);
    }

    public static String removePrefix(final String s, final CharSequence prefix) {
        return z72.k0(s, prefix);
    }

    public static Integer toIntOrNull(final String s) {
        return x72.l(s);
    }

    public static String removeSuffix(final String s, final CharSequence suffix) {
        return z72.l0(s, suffix);
    }

    public static Long toLongOrNull(final String s) {
        return x72.n(s);
    }

    /**
     * Returns a raw List with no declared element type; char-array delimiters go to z72.q0,
     * String-array delimiters to z72.r0.
     */
    public static List split$default(final CharSequence charSequence, final char[] delimiters, final boolean ignoreCase, final int limit, final int n, final Object o) {
        return z72.q0(charSequence, delimiters, ignoreCase, limit, n, o);
    }

    public static List split$default(final CharSequence charSequence, final String[] delimiters, final boolean ignoreCase, final int limit, final int n, final Object o) {
        return z72.r0(charSequence, delimiters, ignoreCase, limit, n, o);
    }

    /**
     * Takes a d72 argument and returns a raw Comparator from y72.s.
     */
    public static Comparator getCaseInsensitiveOrder(final d72 companion) {
        return y72.s(companion);
    }

    public static boolean startsWithSeq(final CharSequence charSequence, final CharSequence prefix, final boolean ignoreCase, final int n, final Object o) {
        return z72.v0(charSequence, prefix, ignoreCase, n, o);
    }

    /**
     * count reaches y72.w unchecked, so any handling of negative counts comes from the target.
     */
    public static String repeat(final CharSequence charSequence, final int count) {
        return y72.w(charSequence, count);
    }

    public static String replace$default(final String s, final char oldChar, final char newChar, final boolean ignoreCase, final int n, final Object o) {
        return y72.z(s, oldChar, newChar, ignoreCase, n, o);
    }

    public static String substringAfter$default(final String s, final char delimiter, final String missing, final int n, final Object o) {
        return z72.z0(s, delimiter, missing, n, o);
    }
}

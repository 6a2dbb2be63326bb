package unnamed;

public final class TextResources {
    /**
     * Compile-time constant: callers inline it, so a change requires recompiling them.
     */
    public static final int textResId=2131952668;
}

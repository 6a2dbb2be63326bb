/*
 * Sealed class whose only constructor is private, so code elsewhere cannot create instances.
 */
package unnamed

sealed class NonInstantiableBase {
    private constructor()
}

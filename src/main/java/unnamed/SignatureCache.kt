package unnamed

/** The signing fingerprints the server allows (feature flag "app_signature"), loaded once per process. */
object SignatureCache {
    /**
     * Null until set, which is distinct from an empty list. It is held only in memory, never
     * saved.
     */
    private var signatures: List<String>? = null

    fun getSignatures(): List<String>? = signatures

    fun setSignatures(signatures: List<String>?) {
        this.signatures = signatures
    }
}

/*
 * Wraps an id and a PropertySet whose two flags are set before the caller's properties block runs
 * on it. Equality and the hash both use the id together with that set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

public class PropertyNode(
    override val id: Int,
    mergeDescendants: Boolean,
    clearChildren: Boolean,
    properties: PropertyScope.() -> Unit
) : PropertyElement {

    private val propertySet: PropertySet = PropertySet().also { p ->
        p.setMergeDescendants(mergeDescendants)
        p.setClearChildren(clearChildren)
        p.properties()
    }

    public companion object {
        // Shared counter from which new node ids are taken.
        private val idCounter = AtomicInteger()

        /**
         * Increments before returning, so the first id is 1, and the atomic update gives
         * concurrent callers distinct ids.
         */
        public fun nextId(): Int = idCounter.addAndGet(1)
    }

    override fun getProperties(): PropertySet = propertySet

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertyNode) return false
        if (id != other.id) return false
        if (getProperties() != other.getProperties()) return false
        return true
    }

    override fun hashCode(): Int = getProperties().hashCode() * 31 + id.hashCode()

}

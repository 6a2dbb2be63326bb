/*
 * Subclass of BaseSupport that adds no members or behavior of its own.
 */
package unnamed;

class ContinuationBase extends BaseSupport {
}

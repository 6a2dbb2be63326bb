/*
 * A subclass of ChildNode that adds no fields or methods of its own.
 */
package unnamed;

class InternalBase extends ChildNode {
}

/*
 * A stack trace element linked to its parent frame, forming a chain.
 */
package unnamed;

public interface StackFrame {
    StackFrame getParent();

    StackTraceElement getStackTraceElement();
}

/*
 * Checked exception that carries a message and, optionally, the cause that led to it.
 */
package unnamed;

public final class DecodeException extends Exception {

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

}

/*
 * A checked IOException subtype whose only constructor takes a message, which may be null.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public final class FileReadException extends IOException {
    public FileReadException(@Nullable String s) {
        super(s);
    }
}

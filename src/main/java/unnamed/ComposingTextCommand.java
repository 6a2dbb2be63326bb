/*
 * Edit command that writes a piece of text into an EditingBuffer, marks the written span and then
 * moves the cursor relative to it. The text is held as an AnnotatedString, but only its plain text
 * is used for editing, equality, hashing and toString.
 */
package unnamed;

public final class ComposingTextCommand implements EditCommand {

    private final AnnotatedString annotatedString;

    private final int newCursorPosition;

    public ComposingTextCommand(AnnotatedString annotatedString, int newCursorPosition) {
        Intrinsics.checkNotNullParameter(annotatedString, "annotatedString");
        this.annotatedString = annotatedString;
        this.newCursorPosition = newCursorPosition;
    }

    public ComposingTextCommand(String text, int newCursorPosition) {
        // Wraps the plain text in an AnnotatedString with null for the remaining arguments, so
        // this command carries no annotation spans.
        this(new AnnotatedString(text, null, null, 6, null), newCursorPosition);
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // When buffer.j() is true the text replaces the span from e() to d(); otherwise it
        // replaces the span from i() to h(). In both branches the start is captured before
        // replace, so the span passed to l() begins where the text was written.
        if (buffer.j()) {
            int start = buffer.e();
            buffer.replace(buffer.e(), buffer.d(), getText());
            // Empty text skips l(), so no zero-length span is ever passed to it.
            if (getText().length() > 0) {
                buffer.l(start, start + getText().length());
            }
        } else {
            int start = buffer.i();
            buffer.replace(buffer.i(), buffer.h(), getText());
            if (getText().length() > 0) {
                buffer.l(start, start + getText().length());
            }
        }
        // The new cursor is f() plus newCursorPosition, minus 1 when that offset is positive and
        // minus the text length otherwise, clamped to 0..g(). With f() = 10 and 3-character text:
        // offset 1 gives 10, offset 0 gives 7, and offset -20 gives -13, which is clamped to 0.
        int cursor = buffer.f();
        int i = this.newCursorPosition;
        int newCursor = cursor + i;
        buffer.m(RangesKt.coerceIn(i > 0 ? newCursor - 1 : newCursor - getText().length(), 0, buffer.g()));
    }

    public final String getText() {
        return this.annotatedString.getText();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposingTextCommand)) {
            return false;
        }
        // Only the plain text and the cursor offset are compared, so two commands whose
        // AnnotatedStrings differ only in annotations are equal; hashCode uses the same two values
        // to stay consistent.
        String str = getText();
        ComposingTextCommand composingTextCommand = (ComposingTextCommand) other;
        if (!Intrinsics.areEqual(str, composingTextCommand.getText())) {
            return false;
        }
        return this.newCursorPosition == composingTextCommand.newCursorPosition;
    }

    @Override
    public int hashCode() {
        return (getText().hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public String toString() {
        String text = getText();
        return "SetComposingTextCommand(text='" + text + "', newCursorPosition=" + this.newCursorPosition + ")";
    }
}

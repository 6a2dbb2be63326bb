/*
 * Holds a boolean flag together with a byte array; both fields are final and can be read directly
 * or through getters.
 */
package unnamed;

public final class ByteResult {

    public final byte[] data;
    public final boolean flag;

    public ByteResult(boolean flag, byte[] data) {
        this.flag = flag;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

}

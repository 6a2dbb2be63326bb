/*
 * Mutable box for one Float, null until set; clear and setValue(null) both empty it.
 */
package unnamed;

public final class NullableFloatHolder {
    private Float value;

    public final Float getValue() {
        return this.value;
    }

    public final void clear() {
        this.value = null;
    }

    public final void setValue(Float value) {
        this.value = value;
    }
}

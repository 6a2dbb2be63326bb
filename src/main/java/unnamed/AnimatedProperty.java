package unnamed;

/**
 * Reads and writes one float-valued property by name, so animations can drive any object type.
 */
public abstract class AnimatedProperty<T> {
    final String name;

    /**
     * The name identifies the property.
     */
    public AnimatedProperty(String propertyName) {
        this.name = propertyName;
    }

    /**
     * Gets the value for the property on the given object.
     */
    public abstract float getValue(T object);

    /**
     * Sets the value for the property on the given object.
     */
    public abstract void setValue(T object, float value);

}

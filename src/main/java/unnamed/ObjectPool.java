/*
 * Pool contract: acquire an object, release one, or release the first given number from an array.
 */
package unnamed;

interface ObjectPool<T> {
    T acquire();

    boolean release(T objectToRelease);

    void releaseAll(T[] objectsToReleaseArray, int objectsToReleaseArrayLength);
}

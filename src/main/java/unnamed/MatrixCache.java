/*
 * Caches a float-array matrix and its inverse for a target, and recomputes them only after
 * invalidate. getMatrix fills a reusable android Matrix through the supplied callback and compares
 * it with the previous fill. It copies values into the array only when they differ.
 * getInverseMatrix builds on getMatrix and remembers whether inversion succeeded. Both arrays are
 * created lazily and reused, so callers get the same array on every call.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixCache<T> {
    private Matrix cachedMatrix;
    private Matrix lastMatrix;
    private final Function2<T, Matrix, Unit> matrixProvider;
    private boolean matrixDirty;
    private float[] matrixValues;
    private float[] inverseValues;
    private boolean inverseDirty;
    private boolean inverseValid;

    public MatrixCache(Function2<? super T, ? super Matrix, Unit> getMatrix) {
        Intrinsics.checkNotNullParameter(getMatrix, "getMatrix");
        this.matrixProvider = (Function2<T, Matrix, Unit>) getMatrix;
        this.matrixDirty = true;
        this.inverseDirty = true;
        // inverseValid starts true, but it is only read after inverseDirty has forced a fresh
        // inversion.
        this.inverseValid = true;
    }

    /** Returns the inverse of the target's matrix, or null when it cannot be inverted. */
    public final float[] getInverseMatrix(T target) {
        float[] orIdentity = this.inverseValues;
        if (orIdentity == null) {
            orIdentity = Matrix4.createDefault(null, 1, null);
            this.inverseValues = orIdentity;
        }
        if (this.inverseDirty) {
            // getMatrix refreshes the forward matrix first if it is dirty, and the inverse is
            // written into the reused array.
            this.inverseValid = MatrixUtils.invert(getMatrix(target), orIdentity);
            this.inverseDirty = false;
        }
        return this.inverseValid ? orIdentity : null;
    }

    public final float[] getMatrix(T target) {
        float[] orIdentity = this.matrixValues;
        if (orIdentity == null) {
            orIdentity = Matrix4.createDefault(null, 1, null);
            this.matrixValues = orIdentity;
        }
        if (!this.matrixDirty) {
            return orIdentity;
        }
        Matrix matrix = this.cachedMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.cachedMatrix = matrix;
        }
        this.matrixProvider.invoke(target, matrix);
        Matrix matrix2 = this.lastMatrix;
        // When the new fill equals the previous one, the array already holds those values, so the
        // copy is skipped.
        if (matrix2 == null || !Intrinsics.areEqual(matrix, matrix2)) {
            MatrixValues.copy(orIdentity, matrix);
            // Swap the two matrices so the next call can compare against this one
            this.cachedMatrix = matrix2;
            this.lastMatrix = matrix;
        }
        this.matrixDirty = false;
        return orIdentity;
    }

    public final void invalidate() {
        this.matrixDirty = true;
        this.inverseDirty = true;
    }
}

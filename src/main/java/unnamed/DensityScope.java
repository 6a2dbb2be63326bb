/*
 * Extends cy with setters for drawing and transform properties: alpha, a transform origin passed
 * as a long, shadow elevation, color filter, translation, scale, rotation on three axes, camera
 * distance, clipping and shape. The nested DefaultImpls class supplies static conversion helpers.
 * Each helper takes the instance as self, passes it to Intrinsics.g with the label "this", then
 * returns whatever the matching cy.a method gives for the value. The helper names state their
 * argument and return types, which match the signatures, and the helpers add no logic of their
 * own.
 */
package unnamed;

public interface DensityScope extends cy {
    void setAlpha(float alpha);

    void setTransformOrigin(long transformOrigin);

    void setShadowElevation(float shadowElevation);

    void setColorFilter(ep1 colorFilter);

    void setTranslationX(float translationX);

    void setScaleX(float scaleX);

    void setCameraDistance(float cameraDistance);

    void setTranslationY(float translationY);

    void setClip(boolean clip);

    void setShape(gz1 shape);

    void setScaleY(float scaleY);

    void setRotationY(float rotationY);

    void setRotationZ(float rotationZ);

    void setRotationX(float rotationX);

    public static final class DefaultImpls {
        public static int convertFloatToInt(DensityScope self, float value) {
            Intrinsics.g(self, "this");
            return cy.a.a(self, value);
        }

        public static float convertFloatToFloat(DensityScope self, float value) {
            Intrinsics.g(self, "this");
            return cy.a.d(self, value);
        }

        public static long convertFloatToLong(DensityScope self, float value) {
            Intrinsics.g(self, "this");
            return cy.a.f(self, value);
        }

        public static float convertIntToFloat(DensityScope self, int value) {
            Intrinsics.g(self, "this");
            return cy.a.b(self, value);
        }

        public static long convertLongToLong(DensityScope self, long value) {
            Intrinsics.g(self, "this");
            return cy.a.e(self, value);
        }

        public static float convertLongToFloat(DensityScope self, long value) {
            Intrinsics.g(self, "this");
            return cy.a.c(self, value);
        }
    }
}

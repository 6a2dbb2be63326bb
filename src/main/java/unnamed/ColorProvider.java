/*
 * Declares a provider of a color value and a brush for a composer. The shared DEFAULT options pick
 * a brush and adjust a color from its luminance and an enabled flag.
 */
package unnamed;

public interface ColorProvider {
    public static final ColorOptions DEFAULT = ColorOptions.INSTANCE;

    long getColorValue(Composer composer, int i);

    Brush getBrush(Composer composer, int i);

    public static final class ColorOptions {
        static final ColorOptions INSTANCE = new ColorOptions();

        private ColorOptions() {
        }

        public final Brush selectBrush(long color, boolean isEnable) {
            Brush brush;

            if (isEnable) {
                // Luminance above 0.5 gets the dark brush and anything else gets the light brush;
                // a disabled state always gets the disabled brush.
                brush = ColorUtils.luminance(color) > 0.5d ? Brushes.DarkBrush() : Brushes.LightBrush();
            } else {
                brush = Brushes.DisabledBrush();
            }
            return brush;
        }

        public final long adjustColor(long color, boolean isEnable) {
            long adjustedColor;
            float luminance = ColorUtils.luminance(color);
            // Only disabled colors with luminance below 0.5 become white; exactly 0.5, or any
            // enabled color, passes through unchanged.
            if (!isEnable && luminance < 0.5d) {
                adjustedColor = ColorDefaults.WHITE.toColorLong();
            } else {
                adjustedColor = color;
            }
            return adjustedColor;
        }
    }
}

/*
 * Declares getters and setters for paint settings: style, stroke width, cap, join and miter, color
 * as a long, alpha, blend mode, filter quality, shader, color filter, brush color and shadow
 * radius. getFrameworkPaint exposes the underlying android.graphics.Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public interface PaintState {
    void setShadowRadius(float p1);

    void setFilterQuality(int p1);

    int getBlendMode();

    void setShader(Shader p1);

    void setStrokeCap(int p1);

    float getAlpha();

    long getColorValue();

    void setStrokeMiter(float p1);

    void setStrokeJoin(int p1);

    float getStrokeMiter();

    int getStyle();

    void setColorFilter(ua1 p1);

    void setStrokeWidth(float p1);

    void setColorValue(long p1);

    float getStrokeWidth();

    void setBlendMode(int p1);

    void setStyle(int p1);

    int getStrokeCap();

    ua1 getColorFilter();

    void setBrushColor(cn_2 p1);

    Shader getShader();

    cn_2 getBrushColor();

    int getFilterQuality();

    Paint getFrameworkPaint();
}

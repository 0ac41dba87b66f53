/*
 * Holds the paints, the path and the gradient tables for drawing a shadow in one colour at three
 * alpha levels. setShadowColor derives three colours from one base colour with alphas 68, 20 and
 * 0, and only the first of them is applied to a paint. The static tables pair three colours with
 * stops at 0, 0.5 and 1, and four colours with stops at 0, 0, 0.5 and 1.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import app.graphics.ColorTools;

public final class ShadowRenderer {

    public static final int[] shadowColors;
    public static final float[] shadowPositions;
    public static final int[] spotColors;
    public static final float[] spotPositions;
    public int backgroundAlpha;
    public int fillAlpha;
    public int keyAlpha;
    public final Paint shadowPaint;
    public final Paint blurPaint;
    public final Paint edgePaint;
    public final Path path;
    public final Paint spotPaint;

    static {
        int[] colors = new int[3];
        shadowColors = colors;
        colors[0] = 0;
        colors[1] = 0;
        colors[2] = 0;
        float[] positions = new float[3];
        shadowPositions = positions;
        positions[0] = 0.0f;
        positions[1] = 0.5f;
        positions[2] = 1.0f;
        int[] cornerColors = new int[4];
        spotColors = cornerColors;
        cornerColors[0] = 0;
        cornerColors[1] = 0;
        cornerColors[2] = 0;
        cornerColors[3] = 0;
        float[] cornerPositions = new float[4];
        spotPositions = cornerPositions;
        cornerPositions[0] = 0.0f;
        cornerPositions[1] = 0.0f;
        cornerPositions[2] = 0.5f;
        cornerPositions[3] = 1.0f;
    }

    public ShadowRenderer() {
        this.path = new Path();
        Paint clearPaint = new Paint();
        this.spotPaint = clearPaint;
        this.shadowPaint = new Paint();
        // Must come after shadowPaint is created, because setShadowColor sets its colour. Moving
        // it earlier throws NullPointerException.
        setShadowColor(-16777216);
        clearPaint.setColor(0);
        Paint fillPaint = new Paint(4);
        this.blurPaint = fillPaint;
        fillPaint.setStyle(Paint.Style.FILL);
        // Copies blurPaint's settings at this moment, including the FILL style. Later changes to
        // either paint do not reach the other.
        this.edgePaint = new Paint(fillPaint);
    }

    public final void setShadowColor(int color) {
        // The three fields hold what ColorTools.withAlpha returns for alphas 68, 20 and 0. Only
        // keyAlpha is given to a paint here.
        this.keyAlpha = ColorTools.withAlpha(color, 68);
        this.fillAlpha = ColorTools.withAlpha(color, 20);
        this.backgroundAlpha = ColorTools.withAlpha(color, 0);
        this.shadowPaint.setColor(this.keyAlpha);
    }
}

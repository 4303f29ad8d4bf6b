/*
 * Derives an overlay fraction from an elevation and the display density, and uses it to recompose
 * colors that equal the stored background. overlayIfNeeded is the entry point: it returns every
 * other color unchanged, or when the overlay is disabled, and otherwise hands the color to
 * compositeColor, which does the mixing through the a_2 helpers.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import app.resources.b_2;
import y2.a_2;

/**
 * Tints surface colors according to their elevation.
 */
public class ElevationOverlay {
    /**
     * round(0.02 * 255) = round(5.1) = 5, the fixed value passed with overlayColor before it is
     * combined.
     */
    private static final int  overlayAlpha = (int) Math.round(0.02 * 255);
    private final boolean enabled;
    private final int      surfaceColor;
    private final int      overlayColor;
    private final int      backgroundColor;
    private final float    density;

    public ElevationOverlay(Context context) {
        this(g3.b_2.b(context, b_2.r,
                false), a_2.a(context, b_2.q, 0), a_2
                .a(context, b_2.p, 0), a_2
                .a(context, b_2.n, 0), context
                .getResources()
                .getDisplayMetrics().density);
    }

    public ElevationOverlay(
            boolean enabled,
            int surfaceColor,
            int overlayColor,
            int backgroundColor,
            float density) {
        this.enabled = enabled;
        this.surfaceColor = surfaceColor;
        this.overlayColor = overlayColor;
        this.backgroundColor = backgroundColor;
        this.density = density;
    }

    private boolean isBackgroundColor(int color) {
        return w.a_2.f(color, 0xFF) == backgroundColor;
    }

    public float calculateOverlayAlpha(float elevation) {
        // Zero for a non-positive density or elevation; otherwise (4.5 * ln(1 + elevation /
        // density) + 2) / 100, capped at 1. With density 1 and elevation 4, ln 5 is about 1.609,
        // and 7.24 + 2 = 9.24 gives about 0.092.
        return density <= 0 || elevation <= 0
                ? 0
                : Math.min(
                        (4.5f * (float) Math.log1p(elevation / density) + 2) / 100f, 1);
    }

    public int compositeColor(int color, float elevation) {
        float overlayAlphaFraction = calculateOverlayAlpha(elevation);
        // The input's alpha is read before the color is reworked and is passed to the final
        // w.a_2.f call.
        int colorAlpha = Color.alpha(color);
        color = a_2.f(
                w.a_2.f(color, 0xFF), surfaceColor, overlayAlphaFraction);
        // The second overlay step is skipped when the fraction is zero or overlayColor is
        // Color.TRANSPARENT.
        if (overlayAlphaFraction > 0.0f && overlayColor != Color.TRANSPARENT) {
            color = a_2.e(
                    color, w.a_2.f(overlayColor, overlayAlpha));
        }
        return w.a_2.f(color, colorAlpha);
    }

    public int overlayIfNeeded(int color, float elevation) {
        if (!enabled || !isBackgroundColor(color)) {
            return color;
        }
        return compositeColor(color, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }
}

/*
 * Tints Material surface colors by elevation. The constructor reads the overlay switch, overlay
 * color, surface color and screen density from the theme once, and compositeOverlay uses them on
 * every call.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.resources.MaterialAttributes;

import com.jalvevel.manager.R;

import com.google.android.material.color.MaterialColors;

public class ElevationOverlayProvider {
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    // Blends the overlay color over a surface-colored background; the overlay strength grows with the elevation.
    public int compositeOverlay(int color, float elevation) {
        // The alpha is forced to 255 before comparing, so a translucent surface color qualifies
        // too. Any other color, or a disabled overlay, comes back unchanged.
        if (this.enabled && androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            // The overlay alpha is min((4.5·ln(1 + elevation/density) + 2)/100, 1). For density 2
            // and elevation 8, ln 5 ≈ 1.61, so (7.24 + 2)/100 ≈ 0.09. A zero elevation or density
            // gives 0, and the input's own alpha is put back on the result.
            return androidx.core.graphics.ColorUtils.setAlphaComponent(MaterialColors.layer(androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255), this.overlayColor, (this.density <= 0.0f || elevation <= 0.0f) ? 0.0f : Math.min((((((float) Math.log1p(elevation / this.density)) * 4.5f) + 2.0f) / 100.0f) * 1.0f, 1.0f)), Color.alpha(color));
        }
        return color;
    }
}

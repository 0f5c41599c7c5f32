/*
 * Scales a dp value to pixels by the system display density.
 */
package app.dialog;

public final class ResourceDimensionConverter implements ScaleProvider {
    @Override
    public float getScale(int i10) {
        return DimensionsKt.dpToPx(i10);
    }
}

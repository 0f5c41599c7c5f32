/*
 * Contract returning a float scale factor for an item position.
 */
package app.dialog;

public interface ScaleProvider {
    float getScale(int position);
}

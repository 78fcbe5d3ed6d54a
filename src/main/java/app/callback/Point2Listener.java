/*
 * Callback interface that receives one two-dimensional point as float coordinates.
 */
package app.callback;

public interface Point2Listener {
    public void onPoint2(float x, float y);
}

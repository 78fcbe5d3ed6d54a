/*
 * Callback interface that receives one three-dimensional point as float x, y and z.
 */
package app.callback;

public interface Point3Listener {
    public void onPoint3(float x, float y, float z);
}

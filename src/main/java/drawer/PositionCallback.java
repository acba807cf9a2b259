/*
 * Callback that receives a selected position as an int.
 */
package drawer;

public interface PositionCallback {
    void onPositionSelected(int position);
}

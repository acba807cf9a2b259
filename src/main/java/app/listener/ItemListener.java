package app.listener;

/**
 * Receives the position of the tapped item in a suggestion or image row.
 */
public interface ItemListener {

    /**
     * position is the index of the tapped item in its row.
     */
    void onItemClick(int position);
}

package adapter;

import java.util.ArrayList;

/**
 * Receives a list of images together with a page number.
 */
public interface ItemsCallback {
    void onItemsChanged(ArrayList images, int pageNumber);
}

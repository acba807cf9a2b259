package adapter;

//The 'ItemClickListener' interface can be used to handle all items click events.
public interface ItemClickListener {

    /**
     * Receives the position that the adapter passes in at the click.
     */
    void onItemClick(int position);

}

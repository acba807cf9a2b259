/*
 * Holds the fragment, whether premium mode is active, and an id that CategoryFragment switches on,
 * where 0 means a progress dialog is shown.
 */
package app.ui;

public final class CategoryLoadState {
    public final int id;
    public final CategoryFragment owner;
    public final Boolean isFirst;

    public CategoryLoadState(CategoryFragment owner, Boolean isFirst, int id) {
        this.id = id;
        this.owner = owner;
        this.isFirst = isFirst;
    }

    private void reset() {
    }
}

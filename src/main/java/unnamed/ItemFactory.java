package unnamed;

/**
 * Builds the element that draws one row of an ItemList.
 */
public interface ItemFactory {

    /**
     * Called anew for each row at every measure and paint.
     */
    Element createItem(Object data, int index, boolean selected);

    /** The row drawn when the list has no items. */
    Element createBlankItem();
}

/*
 * A page titled BIOGRAPHY that shows a fixed biography in one text area, placed as the North item
 * of its border layout.
 */
package unnamed;

public final class BiographyScreen extends Page {

    public BiographyScreen() {
        super("BIOGRAPHY", new TextArea("Jordan Doe was born and raised in a farming village, studied law at the"
                + " national university and worked for twenty years as a community lawyer and teacher before"
                + " entering public life. Jordan is married with three children."));
    }
}

package unnamed;

/**
 * An action: the Command chosen on a page, or the element selected with the fire key.
 */
public final class ActionEvent {

    private final Object source;

    /**
     * Package-private, so only the toolkit raises events, from Page.commandChosen or
     * Element.keyPressed.
     */
    ActionEvent(Object source) {
        this.source = source;
    }

    public Object source() {
        return source;
    }
}

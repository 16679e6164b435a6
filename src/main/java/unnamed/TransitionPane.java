package unnamed;

/**
 * A component whose content a transition animates with its header above it.
 */
public interface TransitionPane {

    UiComponent getContent();

    /**
     * Drawn above the content during a transition.
     */
    UiComponent getHeader();
}

package unnamed;

/**
 * Receives the actions of a page's commands and of a selectable element.
 */
public interface ActionListener {

    /**
     * Called synchronously, on the thread that handles the key or soft key.
     */
    void actionPerformed(ActionEvent event);
}

package unnamed;

/**
 * A command of a page, shown on the phone's soft keys. Commands are told apart by identity.
 */
public class Command {

    /**
     * Shown on the soft key. Commands are matched by identity, so equal labels stay distinct.
     */
    final String label;

    public Command(String label) {
        this.label = label;
    }
}

package unnamed;

/**
 * A page of fixed text telling how the keys and soft keys work.
 */
public final class HelpScreen extends Page {

    public HelpScreen() {
        super("HELP", new TextArea("Up and down move through the menu and the fields.\n"
                + "Select opens the chosen page, or edits the chosen field.\n"
                + "The soft keys give the page's commands: BACK returns to the menu, SEND sends"
                + " your question, EXIT closes the app."));
    }
}

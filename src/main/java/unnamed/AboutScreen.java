/*
 * A page titled ABOUT with one fixed text area, laid across its top, describing the app.
 */
package unnamed;

public final class AboutScreen extends Page {

    public AboutScreen() {
        super("ABOUT", new TextArea("Jordan Doe 1.0\nThe campaign app of Jordan Doe for the 2012 election:"
                + " the biography, achievements and manifesto, and questions sent straight to the campaign."));
    }
}

package unnamed;

/**
 * The manifesto page; its body is filled with the manifesto fetched from the server.
 */
public final class ManifestoScreen extends Page {

    /**
     * Starts empty. Its text is set from outside once fetched.
     */
    public final TextArea body;

    public ManifestoScreen() {
        this(new TextArea(""));
    }

    private ManifestoScreen(TextArea body) {
        super("MANIFESTO", body);
        this.body = body;
    }
}

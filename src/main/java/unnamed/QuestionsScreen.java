package unnamed;

/**
 * The question form: a heading, then the phone number, email address and question fields, each
 * under a label that names it.
 */
public final class QuestionsScreen extends Page {

    public final Element headerItem = new Label("Ask Jordan Doe a question");

    public final TextArea phoneField = new TextArea(1, 20);

    public final TextArea emailField = new TextArea(1, 20);

    public final TextArea questionField = new TextArea(4, 20);

    public QuestionsScreen() {
        super("QUESTIONS");
        // Side 2 makes StackLayout stack the items one under another, in the order appended.
        setLayout(new StackLayout(2));
        // The selectable heading can take focus, as the editable fields do.
        headerItem.setSelectable(true);
        append(headerItem);
        append(new Label("Phone number"));
        append(phoneField);
        append(new Label("Email address"));
        append(emailField);
        append(new Label("Question"));
        append(questionField);
    }
}

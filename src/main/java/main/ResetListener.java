package main;

import unnamed.ActionEvent;
import unnamed.ActionListener;

//for the final response from the web server
final class ResetListener implements ActionListener {
    
    private final MainMidlet midlet;
    
    ResetListener(MainMidlet midlet) { this.midlet = midlet; }
    
    /**
     * Only the OK command reacts. It clears the question form so the next visit starts empty, then
     * shows the main screen.
     */
    public final void actionPerformed(ActionEvent event) {
        if (event.source().equals(midlet.okCommand)) {
            //clearing the input fields
            midlet.questionsScreen.phoneField.setText("");
            midlet.questionsScreen.emailField.setText("");
            midlet.questionsScreen.questionField.setText(null);
            // going back to the main screen for further use
            midlet.mainScreen.show();
        }
    }
}

package main;

import unnamed.ActionEvent;
import unnamed.ActionListener;

// this listener does nothing, it is set on the header item in the
//questions screen
final class EmptyListener implements ActionListener {
    
    /**
     * The midlet argument is not kept. The listener only gives the header item a handler that
     * ignores actions.
     */
    EmptyListener(MainMidlet midlet) { }
    
    public final void actionPerformed(ActionEvent event) {
        //do nothing
    }
}

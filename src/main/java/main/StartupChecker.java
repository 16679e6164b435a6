/*
 * Runs on a new thread for each BACK command: shows the main screen unless
 * NetworkCheck.checkSilently returns 1, in which case the current screen stays; exceptions put
 * their text on the error page.
 */
package main;

import unnamed.NetworkCheck;

final class StartupChecker implements Runnable {
    
    private final MainMidlet midlet;
    
    StartupChecker(MainMidlet midlet) {this.midlet = midlet;}
    
    public final void run() {
        try {
        if (NetworkCheck.checkSilently() != 1) {
            //show the main page
            midlet.mainScreen.show();
        }
        }catch(Exception e)
        {
        midlet.errorText.setText(e.toString());
        midlet.errorScreen.show();    
        }
    }
}

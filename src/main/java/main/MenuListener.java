/*
 * Maps the main menu's selected index to a screen: 0 to 4 open biography, achievements, manifesto,
 * questions and about; any other index does nothing. Only the manifesto needs the network, so it
 * alone is loaded on a new thread through ManifestoLoader.
 */
package main;

import unnamed.ActionEvent;
import unnamed.ActionListener;

// this is the main menu listener
final class MenuListener implements ActionListener {
    private final MainMidlet midlet;
    
    MenuListener(MainMidlet midlet) { this.midlet = midlet; }
    
    public final void actionPerformed(ActionEvent event) {
        // The selected index is read again for each test rather than once.
        if (midlet.mainScreen.tabList.getSelectedIndex() == 0) {
            midlet.biographyScreen.show();
        } else if (midlet.mainScreen.tabList.getSelectedIndex() == 1) {
            midlet.achievementsScreen.show();
        } else if (midlet.mainScreen.tabList.getSelectedIndex() == 2) {
            //new thread for loading the manifesto
            Thread thread = new Thread(new ManifestoLoader(this)); thread.start();
        } else if (midlet.mainScreen.tabList.getSelectedIndex() == 3) {
            midlet.questionsScreen.show();
        } else if (midlet.mainScreen.tabList.getSelectedIndex() == 4) {
            midlet.aboutScreen.show();
        }
    }
    
    /**
     * Static accessor used by ManifestoLoader to reach the midlet held privately here.
     */
    static MainMidlet getMidlet(MenuListener listener) {return listener.midlet;}
}

/*
 * Draws each main-menu cell by its position, ignoring the list data, and gives the selected cell
 * extra padding; blank cells get the same padding as a selected one.
 */
package main;

import unnamed.Element;
import unnamed.ItemFactory;
import unnamed.Label;

public final class MenuItemFactory implements ItemFactory {

    public final Element createItem(Object data, int index, boolean selected) {
        // A new MainScreen is built on every call only to reach kenyaImage, so the image file is
        // loaded again for each cell drawn.
        MainScreen mainScreen = new MainScreen();
        Label item = new Label();
        item.setStyle(3);
        // Indexes 0 to 4 set the image and text; any other index leaves the label with neither.
        if (index == 0) {
            item.setImage(mainScreen.kenyaImage);
            item.setText("Biography");
           } else if (index == 1) {
            item.setImage(mainScreen.kenyaImage);
            item.setText("Achievements");
        } else if (index == 2) {
            item.setImage(mainScreen.kenyaImage);
            item.setText("Manifesto");
        } else if (index == 3) {
            item.setImage(mainScreen.kenyaImage);
            item.setText("Questions");
        } else if (index == 4) {
            item.setImage(mainScreen.kenyaImage);
            item.setText("About");
        }
        // Only the selected cell is selectable and padded by 100.
        if (selected) {
            item.setSelectable(true);
            item.getMargins().setPadding(100);
        } else {
            item.setSelectable(false);
            item.getMargins().setPadding(0);
        }
        return item;
    }

    public final Element createBlankItem() {
        Label spaceLabel = new Label("");
        spaceLabel.getMargins().setPadding(100);
        return spaceLabel;
   }
}

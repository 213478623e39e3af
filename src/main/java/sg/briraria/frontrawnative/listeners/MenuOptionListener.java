/*
 * Receives the menu option the user tapped in a menu dialog.
 */
package sg.briraria.frontrawnative.listeners;

import sg.briraria.frontrawnative.entities.MenuOption;

public interface MenuOptionListener {
    void onMenuOptionSelected(MenuOption menuOption);
}

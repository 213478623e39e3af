package sg.briraria.frontrawnative.entities;

/**
 * One row of a menu dialog. id -1 is the cancel row; object carries what the row stands for.
 */
public class MenuOption {
    public int id;
    public String title;
    public boolean enabled;
    public Object object;

    public MenuOption(int id, String title, boolean enabled) {
        this.id = id;
        this.title = title;
        this.enabled = enabled;
    }
}

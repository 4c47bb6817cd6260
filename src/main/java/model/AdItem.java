package model;

/**
 * One promoted app of the more-apps list.
 */
public class AdItem {

    private final String name;
    private final String icon;
    private final String link;

    public AdItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    /**
     * The icon's URL.
     */
    public String getIcon() {
        return icon;
    }

    /**
     * The app's name.
     */
    public String getName() {
        return name;
    }

    /**
     * The app's store link.
     */
    public String getLink() {
        return link;
    }
}

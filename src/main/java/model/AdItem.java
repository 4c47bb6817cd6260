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
    public String a() {
        return icon;
    }

    /**
     * The app's name.
     */
    public String b() {
        return name;
    }

    /**
     * The app's store link.
     */
    public String c() {
        return link;
    }
}

/*
 * One row of the "more apps" list: the app's name as shown, and the link a tap opens.
 */
package app.links;

public final class LinkItem {
    public final String name;
    public final String url;

    public LinkItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        return name;
    }
}

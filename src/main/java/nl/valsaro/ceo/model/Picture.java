/*
 * Holds one image URL and returns it as both the medium and the thumbnail version.
 */
package nl.valsaro.ceo.model;

public class Picture {

    private String medium;
    private String thumbnail;

    public Picture(String medium) {
        this.medium = medium;
        this.thumbnail = medium;
    }

    public String getMedium() {
        return medium;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}

/*
 * Medium and thumbnail image strings, read by Gson under the field names.
 */
package nl.valsaro.ceo.model.json;

public class Image {

    public String medium;

    public String thumbnail;

}

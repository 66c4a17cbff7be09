/*
 * Holds a star limit and a count of stars given, read by Gson under the field names.
 */
package nl.valsaro.ceo.model.json;

public class GivenStarsResponse {

    public int maxStars;

    public int starsGiven;

}

/*
 * Wraps a single int success value, exposed only through a getter with no setter.
 */
package nl.valsaro.ceo.model;

public class SuccessResponse {

    private int success;

    public int getSuccess() {
        return success;
    }

}

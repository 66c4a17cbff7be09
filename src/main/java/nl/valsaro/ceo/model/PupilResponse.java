/*
 * Declares no fields or methods, so its instances carry no data.
 */
package nl.valsaro.ceo.model;

public class PupilResponse {
}

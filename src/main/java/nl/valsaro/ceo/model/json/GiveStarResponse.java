/*
 * With no @SerializedName, Gson by default reads the keys account and active by field name.
 */
package nl.valsaro.ceo.model.json;

import nl.valsaro.ceo.model.Account;

public class GiveStarResponse {

    public Account account;

    public int active;

}

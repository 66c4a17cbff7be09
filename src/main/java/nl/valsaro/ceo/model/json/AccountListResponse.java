/*
 * Wraps the JSON "accounts" array so Gson can read it as a list of accounts.
 */
package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import nl.valsaro.ceo.model.Account;

@Data
public class AccountListResponse {

    @SerializedName("accounts")
    List<Account> accounts;

}

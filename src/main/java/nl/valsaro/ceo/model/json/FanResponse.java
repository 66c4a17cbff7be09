/*
 * Gson fills the fans list from the JSON key "accounts", not "fans".
 */
package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import nl.valsaro.ceo.model.Account;

@Data
public class FanResponse {

    @SerializedName("accounts")
    List<Account> fans;
}

/*
 * Holds one message read by Gson: its id, date, text, sender account and an attached news item;
 * Java serialization also needs Account and CmsNews to be serializable.
 */
package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.fanapp.CmsNews;

@Data
public class Message implements Serializable {

    @SerializedName("id")
    int id;
    @SerializedName("date")
    Date date;
    /**
     * The JSON key "body" fills the field named message.
     */
    @SerializedName("body")
    String message;
    @SerializedName("from")
    Account fromAccount;
    @SerializedName("fannews")
    CmsNews news;
}

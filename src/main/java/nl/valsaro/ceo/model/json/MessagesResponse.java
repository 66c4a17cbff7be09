/*
 * Wraps the JSON "messages" array of Message objects, and is Serializable like each Message it
 * holds.
 */
package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MessagesResponse implements Serializable {

    @SerializedName("messages")
    List<Message> messages;
}

/*
 * Carries an error body read from JSON: a title, a message, a status and a numeric error code.
 */
package nl.valsaro.ceo.model.json;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ErrorResponse {

    @SerializedName("title")
    String title;
    @SerializedName("message")
    String message;
    @SerializedName("status")
    int status;
    @SerializedName("error_code")
    int errorCode;

}

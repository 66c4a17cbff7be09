package nl.valsaro.ceo.model.json;

import lombok.Data;

/**
 * The plain API answer: a status (0 for failure) with a title and message to show the user.
 */
@Data
public class Response {
    /**
     * Stays 0 when the field is missing, which reads as failure.
     */
    int status;
    String title;
    String message;
}

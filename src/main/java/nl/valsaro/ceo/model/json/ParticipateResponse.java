package nl.valsaro.ceo.model.json;

import lombok.Data;

/**
 * Whether the account is signed up for a safari.
 */
@Data
public class ParticipateResponse {
    /**
     * False when the answer leaves the field out.
     */
    boolean planned;
}

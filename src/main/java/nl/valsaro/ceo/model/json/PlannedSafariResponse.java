package nl.valsaro.ceo.model.json;

import java.util.List;

import lombok.Data;

/**
 * The safaris the account takes or took part in.
 */
@Data
public class PlannedSafariResponse {
    /**
     * Null, not empty, when the answer has no safaris key.
     */
    List<Safari> safaris;
}

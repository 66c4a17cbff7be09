/*
 * A titled group of safaris, one entry of the SafariResponse categories.
 */
package nl.valsaro.ceo.model.json;

import java.util.List;

import lombok.Data;

@Data
public class SafariCategory {
    String title;
    List<Safari> safaris;
}

/*
 * Items must give an id, which Repository uses as its map key.
 */
package nl.valsaro.ceo.model;

import java.io.Serializable;

public interface RepositoryItem extends Serializable {

    int getId();

}

package nl.valsaro.ceo.net;

import nl.valsaro.ceo.model.json.Response;

/**
 * Answer of /starhs/delete.json: status 1 when the star vote was deleted, with title and message to
 * show either way.
 */
public class DeleteStarsResponse extends Response {
}

/*
 * Immutable description of one request: verb, path, text parameters and optional file attachments,
 * with both maps kept by reference.
 */
package nl.valsaro.ceo.net;

import java.util.Map;

public class ApiRequest {

    public enum Type {
        GET, POST
    }

    private final Type type;
    private final String path;
    private final Map<String, String> parameters;
    private final Map<String, ApiFile> files;

    /**
     * Form for requests without attachments; getFiles then returns null.
     */
    public ApiRequest(Type type, String path, Map<String, String> parameters) {
        this(type, path, parameters, null);
    }

    public ApiRequest(Type type, String path, Map<String, String> parameters, Map<String, ApiFile> files) {
        this.type = type;
        this.path = path;
        this.parameters = parameters;
        this.files = files;
    }

    public Type getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Map<String, ApiFile> getFiles() {
        return files;
    }

}

/*
 * Holds an input stream together with a file name and a content type for an upload. The nested
 * ContentType enum maps IMAGE to the image/jpg MIME string and BINARY to null, so getType can
 * return null. The stream is stored as given and is neither read nor closed here.
 */
package nl.valsaro.ceo.net;

import java.io.InputStream;

public class ApiFile {
    private final InputStream stream;
    private final String fileName;
    private final ContentType contentType;
    public ApiFile(final InputStream stream, final String fileName, final ContentType contentType) {
        this.stream = stream;
        this.fileName = fileName;
        this.contentType = contentType;
    }
    public String getFileName() { return fileName; }
    public ContentType getContentType() {
        return contentType;
    }
    public InputStream getStream() {
        return stream;
    }
    public enum ContentType {
        IMAGE("image/jpg"), BINARY(null);
        private final String type;
        ContentType(final String type) {
            this.type = type;
        }
        public final String getType() {
            return type;
        }
    }
}

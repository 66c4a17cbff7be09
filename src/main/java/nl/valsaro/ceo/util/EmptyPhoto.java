/*
 * A zero-length Retrofit body part named Empty, for a multipart request that expects a photo when
 * none is sent.
 */
package nl.valsaro.ceo.util;

import java.io.OutputStream;

import retrofit.mime.TypedOutput;

public class EmptyPhoto implements TypedOutput {

	public String fileName() {
		return "Empty";
	}

	public String mimeType() {
		return "multipart/form-data";
	}

	public long length() {
		return 0;
	}

	public void writeTo(OutputStream out) {
		try {
			out.write(new byte[0]);
		}
		catch (Throwable e) {
			// sneakyThrow always throws, so this throw is never reached; any failure from write is
			// rethrown as is.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

/*
 * Reads an input stream to its end in 1 KB chunks and returns all of its bytes; the stream is not
 * closed.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int nRead;
        byte[] data = new byte[1024];
        while ((nRead = inputStream.read(data)) != -1) {
            // Copies only the nRead bytes filled by this read, not the whole buffer.
            byteBuffer.write(data, 0, nRead);
        }
        return byteBuffer.toByteArray();
    }
}

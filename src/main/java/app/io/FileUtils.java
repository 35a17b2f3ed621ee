/*
 * Writes a string to a file, replacing its contents, and reads a whole input stream back as a
 * string.
 */
package app.io;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class FileUtils {

    public static void writeFile(File file, String content) throws IOException {
        // Encodes with the platform default charset, while readString always decodes as UTF-8, so
        // non-ASCII text can differ between the two on a non-UTF-8 platform.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
        try {
            writer.write(content);
            writer.flush();
        } finally {
            // The content was flushed above, so a failure to write it is thrown; only a failure
            // on close is ignored.
            closeQuietly(writer);
        }
    }

    public static String readString(InputStream in) throws IOException {
        // Decodes the bytes as UTF-8; the stream is read to its end but not closed, and the caller
        // keeps ownership of it.
        return new String(readBytes(in), "UTF8");
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            // read returns -1 only at end of stream; each count of bytes actually read is copied
            // in 4 KB chunks.
            int count = in.read(buffer);
            if (count == -1) {
                break;
            }
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            // Any IOException from close is swallowed so it cannot replace an exception already
            // thrown by the write.
            closeable.close();
        } catch (IOException ignored) {
        }
    }

}

package app.io;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

public class FileUtilsTest {

    /** /dev/full takes the file open but fails every write, as a full disk does. */
    @Test(expected = IOException.class)
    public void writeFileThrowsWhenTheContentCannotBeWritten() throws IOException {
        FileUtils.writeFile(new File("/dev/full"), "content");
    }
}

// Stand-in for the partner's native library loader (not served). It loads the named library when
// this machine has it; the partner's native libraries (such as "ping-lib") are not here, so the
// library stays unloaded and a call to one of its native methods throws UnsatisfiedLinkError.
package core.common.nativeloader;

import android.content.Context;

import app.logging.Logger;

public class LibraryLoader {

    public static void load(Context context, String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            Logger.warn("native library %s is not on this machine", name);
        }
    }
}

/*
 * Runnable that hands stored paths to s0_2.a when run: first the given file with the
 * configuration's d field, then, if deleteRealm is set, a File built from canonicalPath with null.
 */
package io.realm;

import java.io.File;
import java.util.Objects;
import ra.g_2;

public class r0_2 implements Runnable {
    public final File file;
    public final u0_2 configuration;
    public final boolean deleteRealm;
    public final String canonicalPath;

    /**
     * canonicalPath is the path of the realm that deleteRealm removes.
     */
    public r0_2(File file, u0_2 configuration, boolean deleteRealm, String canonicalPath) {
        this.file = file;
        this.configuration = configuration;
        this.deleteRealm = deleteRealm;
        this.canonicalPath = canonicalPath;
    }

    @Override
    public void run() {
        if (file != null) {
            s0_2.a(configuration.d, file);
        }
        if (deleteRealm) {
            // Throws NullPointerException before the second call if configuration is null or
            // g_2.a(false) returns null.
            Objects.requireNonNull(configuration);
            Objects.requireNonNull(g_2.a(false));
            s0_2.a(null, new File(canonicalPath));
        }
    }
}

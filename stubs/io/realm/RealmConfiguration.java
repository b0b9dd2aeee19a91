// Stand-in for Realm's RealmConfiguration: where a Realm lives and which classes it stores.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    public final String c;
    final RealmProxyMediator mediator;
    /** Whether the Realm file may only be read; the stand-in's files are always writable. */
    public final boolean m = false;

    public RealmConfiguration(File directory, String fileName) {
        this.c = new File(directory, fileName).getAbsolutePath();
        this.mediator = RealmProxyMediator.defaultMediator();
    }

    public boolean isReadOnly() {
        return m;
    }

    public String getPath() {
        return c;
    }
}

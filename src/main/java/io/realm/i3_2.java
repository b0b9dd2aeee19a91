/*
 * Two readers and two writers of linked Setting2 values, plus an int reader and an int writer.
 */
package io.realm;

import app.model.Setting2;

/**
 * Accessors of ContactLink, under the names that its proxy overrides.
 */
public interface i3_2 {
    void D9(Setting2 primary);

    Setting2 L6();

    void Ra(Setting2 secondary);

    int a();

    Setting2 g4();

    void k0(int count);
}

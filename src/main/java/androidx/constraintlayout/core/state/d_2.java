/*
 * j asks a product's collections connection for first:250, so at most 250 collections come back.
 */
package androidx.constraintlayout.core.state;

import app.view.ApiModels;

/** R8 lambda of the app: the arguments of a product's collections, capped at 250 like its media, images and variants. */
public final class d_2 {
    private d_2() {
    }

    public static final ApiModels.CollectionsArguments j = arguments -> arguments.first(250);
}

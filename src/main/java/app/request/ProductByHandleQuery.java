/*
 * Stores the handle and hands it, together with the shared HandleQuery.INSTANCE selection, to
 * root.byHandle; the selected fields are defined in HandleQuery.
 */
package app.request;

import app.view.ApiModels;
import querydefs.HandleQuery;

/** Writes productByHandle(handle:...) with the product's id and the shared product fields. */
public final class ProductByHandleQuery implements ApiModels.DataWriter {
    public final String handle;

    public ProductByHandleQuery(String handle) {
        this.handle = handle;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext root) {
        root.byHandle(handle, HandleQuery.INSTANCE);
    }
}

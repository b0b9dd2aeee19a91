/*
 * Provides ShowcaseItem's column info by passing the ShowcaseItem class and the resolved schema
 * info straight to the ReflectiveModel.Columns constructor, adding nothing of its own.
 */
package io.realm;

import app.model.ShowcaseItem;
import io.realm.internal.OsSchemaInfo;

/**
 * Column info of the "ShowcaseItem" model, as c6_2 casts it. ShowcaseItem has no generated proxy in
 * the first commit and the Realm stand-in stores it as itself (ReflectiveModel): its columns are its
 * fields.
 */
public final class ShowcaseItemColumnInfo extends ReflectiveModel.Columns {
    public ShowcaseItemColumnInfo(OsSchemaInfo schemaInfo) {
        super(ShowcaseItem.class, schemaInfo);
    }
}

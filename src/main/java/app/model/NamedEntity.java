/*
 * Realm-persisted entity with an id, a name and a description, whose equality and hash depend on
 * its id alone.
 */
package app.model;

import io.realm.RealmObject;

public class NamedEntity extends RealmObject {
    public String id;
    public String name;
    public String description;

    /**
     * Realm model classes need a public no-argument constructor.
     */
    public NamedEntity() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NamedEntity that = (NamedEntity) o;

        // Name and description are ignored, and two entities whose ids are both null compare
        // equal.
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;
    }


    @Override
    public int hashCode() {
        // Kept consistent with equals: a null id hashes to 0, otherwise the result is the id's own
        // hash.
        return getId() != null ? getId().hashCode() : 0;
    }


    public String getId() {
        return this.id;
    }


    public void setId(String id) {
        this.id = id;
    }


    public String getName() {
        return this.name;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setName(String name) {
        this.name = name;
    }

}

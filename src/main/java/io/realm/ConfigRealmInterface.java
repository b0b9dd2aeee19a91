/*
 * Declares getters and setters for a configuration record's label, code, note, sequence and the
 * boxed active, visible, enabled and locked flags, which can be null. Name and email have setters
 * only, and tag and url have getters only.
 */
package io.realm;

public interface ConfigRealmInterface {

    String getTag();
    String getLabel();
    Integer getSequence();
    String getCode();
    String getNote();
    String getUrl();
    Boolean isActive();

    Boolean isVisible();

    Boolean isEnabled();

    Boolean isLocked();

    void setLabel(final String aLabel);
    void setName(final String aName);
    void setActive(final Boolean aActive);
    void setCode(final String aCode);
    void setEmail(final String aEmail);
    void setEnabled(final Boolean aEnabled);
    void setLocked(final Boolean aActive);
    void setNote(final String aNote);
    void setSequence(final Integer aSequence);
    void setVisible(final Boolean aVisible);

}

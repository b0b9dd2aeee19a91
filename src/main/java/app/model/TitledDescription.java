/*
 * A plain holder with title and description kept private behind getters and setters, while note is
 * a public field set directly.
 */
package app.model;

/**
 * A product detail tab ready to show: its title, its text or link, and a note on how to show it
 * ("url" for a link).
 */
public class TitledDescription {
    private String title;
    private String description;
    /**
     * Has no accessor; callers read and write it as a field.
     */
    public String note;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

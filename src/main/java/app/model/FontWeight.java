/*
 * Four font weights, each carrying the lowercase string that toString() returns; for example, BOLD
 * gives "bold".
 */
package app.model;

public enum FontWeight {
    DEFAULT("default"),
    BOLD("bold"),
    LIGHT("light"),
    MEDIUM("medium");

    private String value;

    FontWeight(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}

/*
 * redirectTarget is set once in the constructor and may be null.
 */
package events;

/** Posted when the customer logged in, with where the login screen was asked to go next. */
public class LoginEvent {
    public final String redirectTarget;

    public LoginEvent(String redirectTarget) {
        this.redirectTarget = redirectTarget;
    }
}

/*
 * Carries only the type string; the changed list itself lives in BelritoApplication.chatList.
 */
package events;

/** Posted when the chat list in BelritoApplication.chatList was replaced; type names the change. */
public class ChatUpdateEvent {
    public final String type;

    public ChatUpdateEvent(String type) {
        this.type = type;
    }
}

/*
 * Carries an event id plus, depending on the constructor, a message, a data object or an argument
 * array; the other payload fields stay null.
 */
package app.event;

public class Event {

    public final int id;
    public String message;
    public Object data;
    public Object[] args;

    public Event(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public Object[] getArgs() {
        return args;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Event(int eventId, String msg) {
        this.id = eventId;
        this.message = msg;
    }

    /**
     * A call with a single Object argument binds here rather than to the varargs constructor, so
     * args stays null.
     */
    public Event(int eventId, final Object data) {
        this.id = eventId;
        this.data = data;
    }

    public Event(int eventId, final Object... args) {
        this.id = eventId;
        this.args = args;
    }
}

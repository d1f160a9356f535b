package event;

/** Follows an ad view attached to an ad slot. */
public interface ViewListener {
}

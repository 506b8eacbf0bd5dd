package events;

/**
 * The splash screen's open-ad event.
 */
public class OpenAdEvent {
}

package events;

/**
 * Posted when an ad is clicked.
 */
public class AdClickEvent {
}

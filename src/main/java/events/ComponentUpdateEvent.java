package events;

/**
 * Posted when the feature entries on the main screen should be refreshed.
 */
public class ComponentUpdateEvent {
}

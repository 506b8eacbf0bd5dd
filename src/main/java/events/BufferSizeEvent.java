package events;

/**
 * Posted after a junk clean with the cleaned size in MB.
 */
public class BufferSizeEvent {

    public final float size;

    public BufferSizeEvent(float size) {
        this.size = size;
    }
}

package transport;

/** The name of the encoding stored events use. */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}

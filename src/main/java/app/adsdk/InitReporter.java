package app.adsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Queues init report entries; AdTask sends them all through the sender once. */
public class InitReporter {
    public boolean reported;
    public final List<Map<String, String>> pending = new ArrayList<>();
    public final Sender sender;

    public InitReporter(Sender sender) {
        this.sender = sender;
    }

    public Map<String, String> newParams() {
        return new LinkedHashMap<>();
    }

    public interface Sender {
        void send(Map<String, String> params);
    }
}

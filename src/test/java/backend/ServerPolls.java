package backend;

import java.util.ArrayList;
import java.util.List;

/** What the tests read of the stand-in's polls (its state is package-private). */
public final class ServerPolls {
    private ServerPolls() {
    }

    /** The last poll's step for the element as "images content", or null when it has none. */
    public static String lastStep(BackendServer server, long elementId) {
        synchronized (server.state()) {
            List<State.Poll> all = new ArrayList<>(server.state().polls.values());
            if (all.isEmpty()) return null;
            State.Poll p = all.get(all.size() - 1);
            Object step = p.steps.get(elementId);
            return p.images.getOrDefault(elementId, 0) + " " + (step == null ? null : ((java.util.Map<?, ?>) step).get("content"));
        }
    }

    /** A field of the last poll's step for the element, or null. */
    public static Object stepField(BackendServer server, long elementId, String key) {
        synchronized (server.state()) {
            List<State.Poll> all = new ArrayList<>(server.state().polls.values());
            Object step = all.isEmpty() ? null : all.get(all.size() - 1).steps.get(elementId);
            return step == null ? null : ((java.util.Map<?, ?>) step).get(key);
        }
    }
}

package backend;

import java.util.ArrayList;
import java.util.List;

/** What the tests read of the stand-in's receipts (its state is package-private). */
public final class ServerReceipts {
    private ServerReceipts() {
    }

    /** The last receipt as "status images decisionBy tag", or null when there is none. */
    public static String last(BackendServer server) {
        synchronized (server.state()) {
            List<State.Receipt> all = new ArrayList<>(server.state().receipts.values());
            if (all.isEmpty()) return null;
            State.Receipt r = all.get(all.size() - 1);
            return r.status + " " + r.images.size() + " " + r.decisionBy + " " + r.tag;
        }
    }

    public static int count(BackendServer server) {
        synchronized (server.state()) {
            return server.state().receipts.size();
        }
    }

    /** Gives a receipt the server-side verdict that follows its review: REJECTED with a reason, or COMPLETED. */
    public static void settle(BackendServer server, long id, String status, String reason) {
        synchronized (server.state()) {
            State.Receipt r = server.state().receipts.get(id);
            r.status = status;
            r.rejectReason = reason;
        }
    }
}

package backend;

/** What a test sets up in the backend stand-in beforehand: finished demographic stages, coins. */
public final class Seeds {
    private Seeds() {
    }

    /** Marks the user's demographic survey of the given stage as sent. */
    public static void completeStage(BackendServer server, String email, String stage) {
        State s = server.state();
        synchronized (s) {
            State.User u = s.userByEmail(email);
            for (State.Survey sv : s.surveys.values()) {
                if (stage.equals(sv.stage)) {
                    State.Poll p = new State.Poll();
                    p.id = s.newId();
                    p.userId = u.id;
                    p.surveyId = sv.id;
                    p.status = "committed";
                    s.polls.put(p.id, p);
                }
            }
        }
    }

    /** Adds coins to the user's balance; returns the new coin balance. */
    public static double creditCoins(BackendServer server, String email, double value) {
        State s = server.state();
        synchronized (s) {
            State.User u = s.userByEmail(email);
            s.credit(u, s.coins.id, value);
            return s.balance(u, s.coins.id);
        }
    }

    public static double coins(BackendServer server, String email) {
        State s = server.state();
        synchronized (s) {
            return s.balance(s.userByEmail(email), s.coins.id);
        }
    }

    /** Sends the user that many generic notifications, numbered from 1. */
    public static void notifications(BackendServer server, String email, int count) {
        State s = server.state();
        synchronized (s) {
            for (int i = 1; i <= count; i++) {
                s.notify(s.userByEmail(email), "generic", "Notice " + i, null, 0);
            }
        }
    }

    /** Sets how many of the provider's vouchers are left. */
    public static void stock(BackendServer server, long providerId, int stock) {
        State s = server.state();
        synchronized (s) {
            s.providers.get(providerId).stock = stock;
        }
    }

    /** Whether some poll of the survey has the element's step committed. */
    public static boolean stepCommitted(BackendServer server, long surveyId, long elementId) {
        State s = server.state();
        synchronized (s) {
            return s.polls.values().stream().anyMatch(p -> p.surveyId == surveyId && p.steps.containsKey(elementId));
        }
    }
}

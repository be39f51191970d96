// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): the user's requests, kept in memory.
package zendesk.support;

import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

import zendesk.core.MainThread;

/**
 * Requests live only in this list and never reach an account, so they are gone when the process
 * ends.
 */
public class RequestProvider {
    private final List<Request> requests = new ArrayList<>();

    RequestProvider() {
    }

    public void createRequest(CreateRequest create, ZendeskCallback<Request> callback) {
        if (create.getDescription() == null || create.getDescription().trim().isEmpty()) {
            MainThread.error(callback, new ErrorResponseAdapter("A request needs a description"));
            return;
        }
        Request request;
        synchronized (requests) {
            // Ids count up from 1 as requests are added, rather than being assigned by the
            // service.
            request = new Request(String.valueOf(requests.size() + 1), create.getSubject(), create.getDescription(),
                    create.getTicketFormId(), create.getTags(), create.getCustomFields());
            requests.add(request);
        }
        MainThread.success(callback, request);
    }

    public void getAllRequests(ZendeskCallback<List<Request>> callback) {
        MainThread.success(callback, getRequests());
    }

    public void getRequest(String id, ZendeskCallback<Request> callback) {
        for (Request r : getRequests()) {
            if (r.getId().equals(id)) {
                MainThread.success(callback, r);
                return;
            }
        }
        MainThread.error(callback, new ErrorResponseAdapter("Request " + id + " not found"));
    }

    List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}

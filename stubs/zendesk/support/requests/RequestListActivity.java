// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): the list of the user's requests, from the in-memory RequestProvider; a tap opens one, the
// button a new one.
package zendesk.support.requests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.Request;
import zendesk.support.Support;
import zendesk.support.guide.StandInScreens;
import zendesk.support.request.RequestActivity;

/**
 * Lists requests from the provider and reloads them on each resume; a tap opens a request by its
 * id and the button opens a new one. In this stub a load error leaves the list unchanged, config()
 * returns an empty Configuration, and intent() and show() ignore the configurations passed to
 * them, which in the SDK carry settings to the screen.
 */
public class RequestListActivity extends Activity {
    private final List<Request> requests = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setId(StandInScreens.id(this, "request_list"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                RequestActivity.builder().withRequestId(requests.get(position).getId()).show(this));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button contact = new Button(this);
        contact.setText("Contact us");
        contact.setOnClickListener(v -> RequestActivity.builder().show(this));
        root.addView(contact);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Support.INSTANCE.provider().requestProvider().getAllRequests(new ZendeskCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> result) {
                requests.clear();
                requests.addAll(result);
                adapter.clear();
                for (Request r : result) {
                    adapter.add(r.getSubject() != null ? r.getSubject() : r.getDescription());
                }
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        });
    }

    public static class Builder {
        public Configuration config() {
            return new Configuration() {
            };
        }

        public Intent intent(Context context, Configuration... configurations) {
            return new Intent(context, RequestListActivity.class);
        }

        public void show(Context context, Configuration... configurations) {
            Intent intent = intent(context, configurations);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}

// Stand-in for the Zendesk Support SDK (zendesk.support), which can't run here (it talks to a
// Zendesk account): the screen for a new request (or one sent before): a message field and a send button; a sent
// request is kept by the in-memory RequestProvider.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CreateRequest;
import zendesk.support.CustomField;
import zendesk.support.Request;
import zendesk.support.Support;
import zendesk.support.guide.StandInScreens;

/**
 * Imitates the SDK's screen for writing a request, with a status line, a message field and a Send
 * button. Builder packs its settings into intent extras, and send() reads them back into a
 * CreateRequest for the provider; success closes the screen and an error shows its reason in the
 * status line. In this stub config() returns an empty Configuration, and intent() and show()
 * ignore the configurations passed to them. In the SDK, a configuration made with config() carries
 * the builder's settings to the screen it is handed to.
 */
public class RequestActivity extends Activity {
    static final String EXTRA_REQUEST_ID = "zendesk.extra.request_id";
    static final String EXTRA_SUBJECT = "zendesk.extra.subject";
    static final String EXTRA_TAGS = "zendesk.extra.tags";
    static final String EXTRA_FORM_ID = "zendesk.extra.ticket_form_id";
    static final String EXTRA_FIELD_IDS = "zendesk.extra.field_ids";
    static final String EXTRA_FIELD_VALUES = "zendesk.extra.field_values";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(this);
        status.setId(StandInScreens.id(this, "request_status"));
        String requestId = getIntent().getStringExtra(EXTRA_REQUEST_ID);
        status.setText(requestId != null ? "Request " + requestId : "Contact us");
        root.addView(status);
        EditText message = new EditText(this);
        message.setId(StandInScreens.id(this, "request_message"));
        root.addView(message);
        Button send = new Button(this);
        send.setId(StandInScreens.id(this, "request_send"));
        send.setText("Send");
        send.setOnClickListener(v -> send(message.getText().toString(), status));
        root.addView(send);
        setContentView(root);
    }

    private void send(String text, TextView status) {
        Intent intent = getIntent();
        CreateRequest create = new CreateRequest();
        create.setSubject(intent.getStringExtra(EXTRA_SUBJECT));
        create.setDescription(text);
        if (intent.hasExtra(EXTRA_FORM_ID)) {
            create.setTicketFormId(intent.getLongExtra(EXTRA_FORM_ID, 0L));
        }
        String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
        if (tags != null) {
            create.setTags(Arrays.asList(tags));
        }
        long[] fieldIds = intent.getLongArrayExtra(EXTRA_FIELD_IDS);
        String[] fieldValues = intent.getStringArrayExtra(EXTRA_FIELD_VALUES);
        if (fieldIds != null && fieldValues != null) {
            List<CustomField> fields = new ArrayList<>();
            for (int i = 0; i < fieldIds.length; i++) {
                fields.add(new CustomField(fieldIds[i], fieldValues[i]));
            }
            create.setCustomFields(fields);
        }
        Support.INSTANCE.provider().requestProvider().createRequest(create, new ZendeskCallback<Request>() {
            @Override
            public void onSuccess(Request request) {
                finish();
            }

            @Override
            public void onError(ErrorResponse error) {
                status.setText(error.getReason());
            }
        });
    }

    public static class Builder {
        private String requestId;
        private String subject;
        private List<String> tags;
        private Long ticketFormId;
        private List<CustomField> customFields;

        public Builder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags = Arrays.asList(tags);
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder withCustomFields(List<CustomField> fields) {
            this.customFields = fields;
            return this;
        }

        public Builder withTicketForm(long ticketFormId, List<CustomField> fields) {
            this.ticketFormId = ticketFormId;
            this.customFields = fields;
            return this;
        }

        public Configuration config() {
            return new Configuration() {
            };
        }

        public Intent intent(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, RequestActivity.class);
            if (requestId != null) {
                intent.putExtra(EXTRA_REQUEST_ID, requestId);
            }
            if (subject != null) {
                intent.putExtra(EXTRA_SUBJECT, subject);
            }
            if (tags != null) {
                intent.putExtra(EXTRA_TAGS, tags.toArray(new String[0]));
            }
            if (ticketFormId != null) {
                intent.putExtra(EXTRA_FORM_ID, ticketFormId.longValue());
            }
            if (customFields != null) {
                long[] ids = new long[customFields.size()];
                String[] values = new String[customFields.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = customFields.get(i).getId();
                    values[i] = String.valueOf(customFields.get(i).getValue());
                }
                intent.putExtra(EXTRA_FIELD_IDS, ids).putExtra(EXTRA_FIELD_VALUES, values);
            }
            return intent;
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

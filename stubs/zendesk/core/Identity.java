// Stand-in for the Zendesk Support SDK (zendesk.core / zendesk.support / com.zendesk.service), which
// can't run here (it talks to a Zendesk account): who the user is to Zendesk.
package zendesk.core;

public interface Identity {
}

// Stand-in for the Zendesk Support SDK (zendesk.core / zendesk.support / com.zendesk.service), which
// can't run here (it talks to a Zendesk account): the configuration a screen builder hands on.
package zendesk.configurations;

public interface Configuration {
}

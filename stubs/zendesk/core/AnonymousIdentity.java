// Stand-in for the Zendesk Support SDK (zendesk.core / zendesk.support / com.zendesk.service), which
// can't run here (it talks to a Zendesk account): an identity by optional name and email.
package zendesk.core;

public class AnonymousIdentity implements Identity {
    private final String name;
    private final String email;

    public AnonymousIdentity() {
        this(null, null);
    }

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /** The same name and email are the same user. */
    @Override
    public boolean equals(Object other) {
        return other instanceof AnonymousIdentity && java.util.Objects.equals(name, ((AnonymousIdentity) other).name)
                && java.util.Objects.equals(email, ((AnonymousIdentity) other).email);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, email);
    }

    public static class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}

package app.support.zendesk;

import app.user.UserStore;

import entity.User;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

/**
 * Keeps the help center's identity in step with the logged-in user: the user's name and global
 * id, or no name while nobody is logged in.
 */
public final class ZendeskIdentityManager {
    private final UserStore userStore;

    public ZendeskIdentityManager(UserStore userStore) {
        this.userStore = userStore;
    }

    public void updateIdentity() {
        User user = userStore.getUser();
        AnonymousIdentity.Builder builder = new AnonymousIdentity.Builder();
        if (user != null) {
            builder.withNameIdentifier(user.getFullName());
            if (user.globalId != null) {
                builder.withEmailIdentifier(user.globalId);
            }
        }
        Identity identity = builder.build();
        Zendesk.INSTANCE.setIdentity(identity);
    }
}

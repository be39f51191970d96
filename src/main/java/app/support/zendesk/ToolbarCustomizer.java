/*
 * Lifecycle callback that replaces the toolbar menu of the help-center activity with a custom menu
 * offering contact and search entries. When such an activity starts, it polls the toolbar until
 * the SDK's own search item appears and then swaps in the custom menu. Polling ends on success,
 * after five seconds, or on any activity pause. The pause subject is the only state shared between
 * the pause and start callbacks.
 */
package app.support.zendesk;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import app.helpers.ActivityCallbacks;
import app.log.Log2;
import errors.DefaultErrorHandler;

import com.fendanix.android.R;
import com.fendanix.android.ui.help.search.HelpSearchActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import rx.Observable;

import zendesk.support.guide.HelpCenterActivity;

public final class ToolbarCustomizer extends ActivityCallbacks {
    public static final Companion Companion = new Companion();

    /**
     * Emits on every pause of any activity these callbacks see, not only help-center ones. Every
     * running poll listens to it, so any pause ends them all.
     */
    private final rx.subjects.PublishSubject<Unit> pauseSignal = rx.subjects.PublishSubject.create();

    /**
     * Clears the toolbar menu before inflating, so the SDK's items are removed rather than merged.
     * The listener returns true for every item, so each click counts as handled, including items
     * it ignores. The search entry starts HelpSearchActivity with request code -1, which Android
     * treats like a plain start with no result delivered. Passing 0, 0 to
     * overridePendingTransition turns off the transition animation.
     */
    private void setupToolbarMenu(HelpCenterActivity a, Toolbar t) {
        t.getMenu().clear();
        t.inflateMenu(R.menu.zs_fragment_help_menu_conversations_custom);
        t.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.fragment_help_menu_contact_custom) {
                a.showRequestList();
            } else if (itemId == R.id.fragment_help_menu_search_custom) {
                Intent intent = new Intent(a, HelpSearchActivity.class);
                a.startActivityForResult(intent, -1);
                a.overridePendingTransition(0, 0);
            }
            return true;
        });
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pauseSignal.onNext(Unit.INSTANCE);
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (!(a instanceof HelpCenterActivity)) return;
        Toolbar toolbar = a.findViewById(R.id.support_toolbar);
        if (toolbar == null) {
            Log2.warnThrowable(new IllegalStateException("Can't customize Toolbar. It can't be null"));
            return;
        }
        // A custom search item means the menu was already replaced on an earlier start, so no new
        // poll begins.
        if (toolbar.getMenu().findItem(R.id.fragment_help_menu_search_custom) != null) {
            return;
        }
        // Polls until the SDK's own search item shows up, then replaces the menu;
        // stops after 5 seconds or once the activity is paused.
        Observable<Unit> stopSignal = Observable.merge(
                Observable.just(Unit.INSTANCE).delay(5, TimeUnit.SECONDS),
                pauseSignal
        );
        // The predicate form of takeUntil completes right after the emission that swaps the menu,
        // so setupToolbarMenu runs at most once per poll. At one tick every 50 ms over a 5-second
        // limit, that is about 100 checks at most.
        Observable.interval(50, TimeUnit.MILLISECONDS)
                .compose(DefaultErrorHandler.transformer())
                .takeUntil(stopSignal)
                .takeUntil(v -> {
                    if (toolbar.getMenu().findItem(R.id.fragment_help_menu_search) != null) {
                        setupToolbarMenu((HelpCenterActivity) a, toolbar);
                        return true;
                    }
                    return false;
                })
                .doOnNext(l -> Log2.debug(l))
                .subscribe(
                        l -> {
                        }, this::logError
                );
    }

    /**
     * An error ends the poll and is only logged. The menu is then left as the SDK built it.
     */
    private void logError(Throwable error) {
        Log2.warnThrowable(error);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

package app.ui.base;

import androidx.lifecycle.ViewModel;

import rx.subscriptions.CompositeSubscription;

public class RxViewModel extends ViewModel {
    private final CompositeSubscription disposables = new CompositeSubscription();

    public final void addDisposable(rx.Subscription disposable) {
        this.disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Everything passed to addDisposable is unsubscribed through disposables.clear() when the ViewModel is
        // cleared.
        this.disposables.clear();
    }
}

package app.ui.base;

import androidx.lifecycle.ViewModel;

import rx.subscriptions.CompositeSubscription;

public class RxViewModel extends ViewModel {
    private final CompositeSubscription disposables = new CompositeSubscription();

    public final void addDisposable(rx.Subscription disposable) {
        this.disposables.a(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Everything passed to addDisposable goes to disposables.b() when the ViewModel is
        // cleared.
        this.disposables.b();
    }
}

package app.ui.base;

import androidx.lifecycle.ViewModel;

import ko.b_2;

public class RxViewModel extends ViewModel {
    private final b_2 disposables = new b_2();

    public final void addDisposable(tn.m_2 disposable) {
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

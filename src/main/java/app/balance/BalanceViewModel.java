/*
 * Builds the catalog list state for one currency and publishes it through a LiveData. A caller
 * stores a balance first. Then refresh loads the cashout amount and the provider list for that
 * balance's currency id. It maps the providers into catalog items, pairs them with the amount, and
 * posts each pair as a Resource into state. The balance must be set before refresh or before any
 * use of the mapper, because both read its currency.
 */
package app.balance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.RxViewModel;
import app.json.CashoutAmount;
import app.json.CashoutRepository;
import app.json.Provider;
import app.result.Resource;
import app.util.ResultExtensionsKt;
import app.util.RxExtensionsKt;

import java.util.List;

public final class BalanceViewModel extends RxViewModel {
    /**
     * Unset until setBalance or updateBalance runs. While it is null, getBalance throws
     * UninitializedPropertyAccessException and refresh throws IllegalStateException.
     */
    public BalanceModel balance;
    private final CashoutRepository repository;
    private final MutableLiveData<Resource<CatalogListState>> mutableState;
    /**
     * The same object as mutableState, handed out under the read-only LiveData type.
     */
    private final LiveData<Resource<CatalogListState>> state;
    /**
     * kotlin.Lazy computes its value once, so the CatalogMapper keeps the currency of the balance
     * that was set at its first use. A later setBalance with another currency does not change it.
     */
    private final kotlin.Lazy calculator;

    public BalanceViewModel(CashoutRepository cashoutRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cashoutRepository, "repository");
        this.repository = cashoutRepository;
        MutableLiveData<Resource<CatalogListState>> mutableLiveData = new MutableLiveData<>();
        this.mutableState = mutableLiveData;
        this.state = mutableLiveData;
        // The mapper is created lazily, once the balance and its currency are known
        this.calculator = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<CatalogMapper>() {
            @Override
            public final CatalogMapper invoke() {
                return new CatalogMapper(BalanceViewModel.this.getBalance().getCurrency());
            }
        });
    }

    /**
     * The first call runs the lazy initializer, which calls getBalance, so it throws if the
     * balance is still unset.
     */
    private final CatalogMapper getCalculator() {
        return (CatalogMapper) this.calculator.getValue();
    }

    /**
     * Returns the field, or throws UninitializedPropertyAccessException naming balance when the
     * field is null.
     */
    public final BalanceModel getBalance() {
        BalanceModel balanceModel = this.balance;
        if (balanceModel != null) {
            return balanceModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("balance");
        return null;
    }

    public final LiveData<Resource<CatalogListState>> getState() {
        return this.state;
    }

    /**
     * Each call builds a new pipeline and adds its subscription through addDisposable. This method
     * does not cancel subscriptions from earlier calls, so every live one keeps posting into
     * state.
     */
    public final void refresh() {
        // Checked up front so a missing balance fails with this message instead of the
        // uninitialized-property error from getBalance.
        if (this.balance == null) {
            throw new IllegalStateException("Currency is not defined");
        }
        // Both sources use the currency id read here. Changing the balance after this call does
        // not affect this pipeline.
        rx.Observable balance = this.repository.getProvider(getBalance().getCurrency().id);
        rx.Observable providers = this.repository.getProviders(getBalance().getCurrency().id);
        final kotlin.jvm.functions.Function1 balanceMapper = new kotlin.jvm.functions.Function1() {
            public final List<CatalogListItemModel> invoke(List<Provider> list) {
                CatalogMapper calculator = BalanceViewModel.this.getCalculator();
                // A null provider list throws NullPointerException here, which reaches the
                // subscriber as an error signal instead of a value.
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                return calculator.mapCatalogs(list);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((List<Provider>) obj);
            }
        };
        rx.Observable mappedProviders = providers.map(obj -> balanceMapper.invoke(obj));
        // combineLatest emits nothing until both sources have emitted once. After that it emits a
        // new state whenever either source emits, paired with the other's latest value. For
        // example, amount A, then items L1, then items L2 gives states (A, L1) and (A, L2).
        rx.Observable combined = rx.Observable.combineLatest(balance, mappedProviders, (amount, items) -> BalanceCombiner.INSTANCE.invoke(amount, items));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(combined, "combineLatest(...)");
        // The subscriber below casts every emission to Resource<CatalogListState>, so the stream
        // returned by toResult must emit that type.
        rx.Observable observableToLoad = RxExtensionsKt.applyIoScheduling(ResultExtensionsKt.toResult(combined));
        final kotlin.jvm.functions.Function1 updateState = new kotlin.jvm.functions.Function1() {
            public final void update(Resource<CatalogListState> resource) {
                // LiveData.setValue must run on the main thread, so emissions have to arrive there
                // after applyIoScheduling.
                BalanceViewModel.this.mutableState.setValue(resource);
            }

            @Override
            public Object invoke(Object obj) {
                update((Resource<CatalogListState>) obj);
                return kotlin.Unit.INSTANCE;
            }
        };
        rx.Subscription subscription = observableToLoad.subscribe(obj -> notifyObserver(updateState, obj));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        addDisposable(subscription);
    }

    /**
     * A static bridge for the lambda in refresh. A null observer throws from checkNotNullParameter
     * before anything is invoked.
     */
    private static void notifyObserver(kotlin.jvm.functions.Function1 observer, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    /**
     * Only stores the balance and does not call refresh, so callers must start a reload
     * themselves.
     */
    public final void updateBalance(BalanceModel balanceModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balanceModel, "balance");
        setBalance(balanceModel);
    }

    public final void setBalance(BalanceModel balanceModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balanceModel, "<set-?>");
        this.balance = balanceModel;
    }

    // Joins the cashout amount with the mapped catalog items into one list state
    static final class BalanceCombiner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        /**
         * Holds no state, so one shared instance serves every refresh.
         */
        public static final BalanceCombiner INSTANCE = new BalanceCombiner();

        BalanceCombiner() {
            super(2);
        }

        /**
         * A null amount or a null list throws NullPointerException from checkNotNull.
         */
        public final CatalogListState invoke(CashoutAmount cashoutAmount, List<CatalogListItemModel> list) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(cashoutAmount);
            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
            return new CatalogListState(cashoutAmount, list);
        }

        @Override
        public Object invoke(Object amount, Object items) {
            // The argument order is amount, then items, matching the order of the sources passed
            // to combineLatest in refresh. Values of other types fail with ClassCastException.
            return invoke((CashoutAmount) amount, (List<CatalogListItemModel>) items);
        }
    }
}

package app.balance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.RxViewModel;
import app.json.CashoutAmount;
import app.json.CashoutRepository;
import cashout.Provider;
import app.result.Resource;
import app.util.ResultExtensionsKt;
import app.util.RxExtensionsKt;

import java.util.List;

/**
 * Publishes the cashout amount and provider catalog for one balance's currency as a single
 * Resource state. Set the balance first, because refresh and getBalance need it.
 */
public final class BalanceViewModel extends RxViewModel {
    public BalanceModel balance;
    private final CashoutRepository repository;
    private final MutableLiveData<Resource<CatalogListState>> mutableState;
    private final LiveData<Resource<CatalogListState>> state;
    private final tj.h_2 calculator;

    public BalanceViewModel(CashoutRepository cashoutRepository) {
        super();
        hk.m_2.f(cashoutRepository, "repository");
        this.repository = cashoutRepository;
        MutableLiveData<Resource<CatalogListState>> mutableLiveData = new MutableLiveData<>();
        this.mutableState = mutableLiveData;
        // state and mutableState are one object. state only hides setValue from callers, so they
        // see every value set here.
        this.state = mutableLiveData;
        // The mapper is created lazily, once the balance and its currency are known
        this.calculator = tj.i_2.a(new gk.a_2<CatalogMapper>() {
            @Override
            public final CatalogMapper invoke() {
                // getBalance is read here when invoke runs, not in the constructor, so building
                // the view model before the balance is set does not fail.
                return new CatalogMapper(BalanceViewModel.this.getBalance().getCurrency());
            }
        });
    }

    private final CatalogMapper getCalculator() {
        return (CatalogMapper) this.calculator.getValue();
    }

    public final BalanceModel getBalance() {
        BalanceModel balanceModel = this.balance;
        if (balanceModel != null) {
            return balanceModel;
        }
        // Reached only while balance is unset.
        hk.m_2.t("balance");
        return null;
    }

    public final LiveData<Resource<CatalogListState>> getState() {
        return this.state;
    }

    /**
     * Each call subscribes a new stream and hands it to addDisposable. Earlier subscriptions stay
     * in place.
     */
    public final void refresh() {
        if (this.balance == null) {
            throw new IllegalStateException("Currency is not defined");
        }
        // The amount and the provider list are requested for the same currency code.
        tn.f_2 balance = this.repository.getProvider(getBalance().getCurrency().code);
        tn.f_2 providers = this.repository.getProviders(getBalance().getCurrency().code);
        final gk.l_2 balanceMapper = new gk.l_2() {
            public final List<CatalogListItemModel> invoke(List<Provider> list) {
                CatalogMapper calculator = BalanceViewModel.this.getCalculator();
                hk.m_2.c(list);
                return calculator.mapCatalogs(list);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((List<Provider>) obj);
            }
        };
        // Provider lists are mapped to item models before combining, so BalanceCombiner always
        // gets the mapped list.
        tn.f_2 mappedProviders = providers.f0(obj -> balanceMapper.invoke(obj));
        tn.f_2 combined = tn.f_2.h(balance, mappedProviders, (amount, items) -> BalanceCombiner.INSTANCE.invoke(amount, items));
        hk.m_2.e(combined, "combineLatest(...)");
        tn.f_2 observableToLoad = RxExtensionsKt.applyIoScheduling(ResultExtensionsKt.toResult(combined));
        final gk.l_2 updateState = new gk.l_2() {
            public final void update(Resource<CatalogListState> resource) {
                // LiveData.setValue must run on the main thread, so results have to arrive there.
                BalanceViewModel.this.mutableState.setValue(resource);
            }

            @Override
            public Object invoke(Object obj) {
                update((Resource<CatalogListState>) obj);
                return tj.v_2.a;
            }
        };
        tn.m_2 subscription = observableToLoad.F0(obj -> notifyObserver(updateState, obj));
        hk.m_2.e(subscription, "subscribe(...)");
        addDisposable(subscription);
    }

    private static void notifyObserver(gk.l_2 observer, Object obj) {
        hk.m_2.f(observer, "$tmp0");
        observer.invoke(obj);
    }

    public final void updateBalance(BalanceModel balanceModel) {
        hk.m_2.f(balanceModel, "balance");
        setBalance(balanceModel);
    }

    public final void setBalance(BalanceModel balanceModel) {
        hk.m_2.f(balanceModel, "<set-?>");
        this.balance = balanceModel;
    }

    // Joins the cashout amount with the mapped catalog items into one list state
    static final class BalanceCombiner extends hk.n_2 implements gk.p_2 {
        public static final BalanceCombiner INSTANCE = new BalanceCombiner();

        BalanceCombiner() {
            super(2);
        }

        /**
         * Both inputs go into CatalogListState unchanged, amount first.
         */
        public final CatalogListState invoke(CashoutAmount cashoutAmount, List<CatalogListItemModel> list) {
            hk.m_2.c(cashoutAmount);
            hk.m_2.c(list);
            return new CatalogListState(cashoutAmount, list);
        }

        @Override
        public Object invoke(Object amount, Object items) {
            return invoke((CashoutAmount) amount, (List<CatalogListItemModel>) items);
        }
    }
}

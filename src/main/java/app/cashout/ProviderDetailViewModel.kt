/*
 * Drives a cashout screen for one provider denomination: it collects the email, bank account and
 * phone that the provider's field set requires, combines them with cashout limits into a view
 * state, and submits the cashout. Callers must run init first, then optionally restoreState, then
 * start; init fills the lateinit properties the other methods read, and a restore made before init
 * would be overwritten by its empty fields. Every field change goes through setCashoutFields,
 * which updates the cashoutFields property and pushes the same value into fieldsSubject, so the
 * combined stream rebuilds the state. Submit outcomes and stream errors reach the UI through the
 * single result LiveData, and saveState and restoreState round-trip the fields under the same
 * Bundle key.
 */
package app.cashout

import app.util.RxExtensionsKt
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balance.BalanceModel
import app.balance.ProviderDenomination
import app.bankaccount.BankAccountFields
import app.bankaccount.BankAccountFieldsFull
import bank.BankApi
import app.helpers.SingleUseValue
import app.json.CashoutApi
import app.json.CashoutAmount
import app.json.CashoutRepository
import app.json.FieldType
import location.LocationStore
import app.model.Email
import app.model.Phone
import app.ui.base.RxViewModel
import com.fendanix.android.common.cashout.ui.CashoutNavigator
import com.fendanix.android.ui.verification.VerificationErrorHandler
import rx.subjects.BehaviorSubject
import retrofit2.Response
import rx.Observable
import java.io.Serializable

class ProviderDetailViewModel(
    private val cashoutRunner: CashoutNavigator,
    private val repository: CashoutRepository,
    private val bankApi: BankApi,
    private val locationStore: LocationStore
) : RxViewModel() {

    /**
     * Holds the latest fields and replays it to the combined state stream built in init, so that
     * stream gets the current value as soon as it subscribes.
     */
    private val fieldsSubject = BehaviorSubject.create<CashoutFields>()
    private val uiState = MutableLiveData<ProviderDetailViewState>()
    /**
     * Carries the submitting flags, the submit response, the incomplete-bank signal and the errors
     * from the init, field, limit and submit streams.
     */
    private val result = MutableLiveData<SingleUseValue<CashoutState>>()
    private val providerLiveData = MutableLiveData<ProviderDenomination>()
    /**
     * Makes init run once; later calls keep the existing state and subscriptions.
     */
    private var initialized: Boolean = false

    /**
     * Initialized in init()
     */
    private lateinit var provider: ProviderDenomination
    /**
     * Field types required by the provider, read by the required checks; set in init and not
     * refreshed when loadLimits replaces the provider.
     */
    private lateinit var fields: Set<FieldType>
    private lateinit var balance: BalanceModel
    /**
     * Mirror of the last value sent to fieldsSubject; validity checks, submit and saveState read
     * this rather than the emitted value.
     */
    private lateinit var cashoutFields: CashoutFields

    fun init(provider: ProviderDenomination, balance: BalanceModel) {
        if (!initialized) {
            initialized = true
            this.balance = balance
            setProvider(provider)

            fields = provider.provider.fields

            setCashoutFields(
                CashoutFields(
                    email =  SettableField.Empty(),
                    bank =  SettableField.Empty(),
                    phone =  SettableField.Empty()
                )
            )

            // combineLatest waits for both a fields value and a limit amount, then rebuilds the
            // state whenever either emits; distinctUntilChanged drops a rebuild equal to the
            // previous state.
            val subscription = Observable.combineLatest(
                fieldsSubject,
                repository.getProvider(balance.getCurrency().id)
            ) { currentFields, amount -> buildUiState(currentFields, amount) }
                .distinctUntilChanged()
                .let { RxExtensionsKt.applyIoScheduling(it) }
                .subscribe(
                    { state -> uiState.value = state },
                    { postError(it) }
                )
            
            addDisposable(subscription)
        }
    }

    private fun buildUiState(fields: CashoutFields, amount: CashoutAmount): ProviderDetailViewState {
        // Validity comes from the cashoutFields property, which setCashoutFields assigns before
        // emitting, so it matches the fields argument.
        val isFieldsValid = areFieldsValid()
        // loadLimits may replace provider, but a new denomination only shows up when fields or the
        // amount emit again.
        val amountToCashout = provider.denomination.value
        val balanceTotal = balance.getValue()
        val hasEnoughBalance = balanceTotal >= amountToCashout
        val canTransactDaily = amount.firstLimitedAmount >= amountToCashout
        val canTransactMonthly = amount.secondLimitedAmount >= amountToCashout
        val canTransact = isFieldsValid && hasEnoughBalance && canTransactDaily && canTransactMonthly
        // Limit warnings are only shown when the balance suffices. For example, a denomination of
        // 100 with balance 150 and firstLimitedAmount 50 gives showDailyLimit true and canTransact
        // false; with balance 80 both warnings stay off and the last state argument, insufficient
        // balance, is true.
        val showDailyLimit = hasEnoughBalance && !canTransactDaily
        val showMonthlyLimit = hasEnoughBalance && !canTransactMonthly
        val limitWarning = LimitWarning(
            showDailyLimit = showDailyLimit,
            showMonthlyLimit = showMonthlyLimit
        )

        return ProviderDetailViewState(
            toEmailFieldState(fields.email),
            toPhoneFieldState(fields.phone),
            toBankFieldState(fields.bank),
            amount,
            canTransact,
            limitWarning,
            !hasEnoughBalance
        )
    }

    private fun subscribeToFields() {
        // Each source yields the value for one field, or a single null when the provider does not
        // ask for that field.
        val emailObs: Observable<Email> = if (isEmailRequired()) {
            cashoutRunner.events
        } else {
            Observable.just(null)
        }

        val bankObs: Observable<out BankAccountFields> = if (isBankAccountRequired()) {
            getBankFields().onErrorResumeNext {
                VerificationErrorHandler.ignoreNotFound(it)
            }
        } else {
            Observable.just(null)
        }

        // A phone number that is already set is reused instead of asking again
        val phoneObs: Observable<Phone> = if (isPhoneRequired()) {
            cashoutFields.phone
                .getValueOrNull()
                ?.let { Observable.just(it) }
                ?: cashoutRunner.actions
        } else {
            Observable.just(null)
        }

        // zip pairs the nth item of each source, so any source built with Observable.just caps the
        // output at one CashoutFields. Every field becomes a Value, even a null one, which marks
        // it set; non-required fields carry Value(null).
        val subscription = Observable.zip(emailObs, bankObs, phoneObs) { email, bankFields, phone ->
            CashoutFields(
                email = SettableField.Value(email),
                bank = SettableField.Value(bankFields),
                phone = SettableField.Value(phone)
            )
        }
            .let { RxExtensionsKt.applyIoScheduling(it) }
            .subscribe({ setCashoutFields(it) }, { handleSubscribeError(it) })

        addDisposable(subscription)
    }

    private fun loadLimits() {
        // Refreshes the provider denomination for the current currency; the result replaces both
        // the provider property and its LiveData.
        val subscription = repository
            .getProviderForCurrency(
                provider.provider.id,
                provider.denomination.id,
                balance.getCurrency()
            )
            .let { RxExtensionsKt.applyIoScheduling(it) }
            .subscribe({ setProvider(it) }, { handleProviderError(it) })

        addDisposable(subscription)
    }

    private fun setProvider(provider: ProviderDenomination) {
        this.provider = provider
        this.providerLiveData.value = provider
    }

    /**
     * Must run after init, since init replaces the fields with empty ones on its first call;
     * running it before start lets subscribeToFields reuse a restored phone.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.getSerializable("fields")
            ?.let { it as CashoutFields }
            ?.let { setCashoutFields(it) }
    }

    /**
     * Needs init first, as both calls read the lateinit provider, balance and fields.
     */
    fun start() {
        loadLimits()
        subscribeToFields()
    }

    /**
     * Starts a new collection round; the earlier subscriptions stay registered through
     * addDisposable.
     */
    fun reloadFields() {
        subscribeToFields()
    }

    private fun isPhoneRequired(): Boolean = fields.contains(FieldType.PHONE_NUMBER)

    fun setEmail(email: Email) {
        // copy keeps the bank and phone values and replaces only the email.
        cashoutFields = cashoutFields.copy(email = SettableField.Value(email))
        setCashoutFields(cashoutFields)
    }

    private fun setCashoutFields(fields: CashoutFields) {
        cashoutFields = fields
        fieldsSubject.onNext(fields)
    }

    fun setPhone(phone: Phone) {
        cashoutFields = cashoutFields.copy(phone = SettableField.Value(phone))
        setCashoutFields(cashoutFields)
    }

    private fun toBankFieldState(bankField: SettableField<BankAccountFields>): RequiredFieldState {
        val value: BankAccountFields? = bankField.getValueOrNull()
        // For number "123" and holder "X" the title is "123 - X"; with no value both texts become
        // empty strings.
        val title = value?.let { "${it.number} - ${it.holder}" }.orEmpty()
        val subtitle = value?.bank?.toString().orEmpty()

        // The third argument marks a missing value; the fourth is true only when the provider
        // requires the account and the field has been set, even to null.
        return RequiredFieldState(
            title,
            subtitle,
            value == null,
            isBankAccountRequired() && bankField.isSet()
        )
    }

    private fun toPhoneFieldState(phoneField: SettableField<Phone>): RequiredFieldState {
        val value: Phone? = phoneField.getValueOrNull()
        val title = value?.getPhoneNumber().orEmpty()
        val subtitle = value?.getTelco()?.itemName.orEmpty()

        return RequiredFieldState(
            title,
            subtitle,
            value == null,
            isPhoneRequired() && phoneField.isSet()
        )
    }

    private fun toEmailFieldState(emailField: SettableField<Email>): RequiredFieldState {
        val value: Email? = emailField.getValueOrNull()
        val title = value?.getEmail().orEmpty()
        // The subtitle comes from the navigator, not from the email value.
        val subtitle = cashoutRunner.title

        return RequiredFieldState(
            title,
            subtitle,
            value == null,
            isEmailRequired() && emailField.isSet()
        )
    }

    private fun isEmailRequired(): Boolean {
        return fields.contains(FieldType.EMAIL)
    }

    /**
     * Non-required fields are ignored: if only PHONE_NUMBER is required, a set phone with an empty
     * bank and email still passes.
     */
    private fun areFieldsValid(): Boolean {
        val isPhoneValid = cashoutFields.phone.getValueOrNull() != null
        val isBankAccountValid = cashoutFields.bank.getValueOrNull() != null
        val isEmailValid = cashoutFields.email.getValueOrNull() != null

        val phoneNumberRequiredButInvalid = isPhoneRequired() && !isPhoneValid
        val bankAccountRequiredButInvalid = isBankAccountRequired() && !isBankAccountValid
        val emailRequiredButInvalid = isEmailRequired() && !isEmailValid

        return !(phoneNumberRequiredButInvalid || bankAccountRequiredButInvalid || emailRequiredButInvalid)
    }

    private fun isBankAccountRequired(): Boolean {
        return fields.contains(FieldType.BANK_ACCOUNT)
    }

    // A required full bank account counts as incomplete while any of its details is missing
    private fun isBankAccountIncomplete(bankFields: BankAccountFields?): Boolean {
        // A plain BankAccountFields or null returns false here, so submit goes on to submitCashout
        // for those.
        if (isBankAccountRequired() && bankFields is BankAccountFieldsFull) {
            return !(bankFields.branchNumber != null
                    && bankFields.holderType != null
                    && bankFields.phone != null
                    && bankFields.province != null
                    && bankFields.taxId != null
                    && bankFields.address != null
                    && bankFields.addressNumber != null
                    && bankFields.district != null
                    && bankFields.postalCode != null)
        }

        return false
    }

    fun submit() {
        val details = HashMap<String, String>()

        if (isPhoneRequired()) {
            // When the phone is required it must already be a Value holding a phone; an Empty
            // field fails the cast in requireValue and a Value(null) fails the non-null assertion.
            val phone = cashoutFields.phone.requireValue()!!

            details["extra[phone_number]"] = phone.id.toString()
        }

        // An incomplete full account posts the Empty state and drops the details built above.
        if (isBankAccountIncomplete(cashoutFields.bank.getValueOrNull())) {
            postEmptyState()
        } else {
            submitCashout(details)
        }
    }

    private fun getBankFields(): Observable<out BankAccountFields> {
        // A skippable navigator loads the full account, whose extra details
        // isBankAccountIncomplete checks; otherwise the basic account is loaded.
        return cashoutRunner.takeIf { it.isSkippable }
            ?.let { bankApi.getFullBankAccount() }
            ?: bankApi.getBankAccount()
    }

    private fun submitCashout(params: Map<String, String>) {
        // The location may be null and is passed on as is.
        val location: Location? = locationStore.location
        val subscription = repository
            .commitCashout(
                provider.provider.id,
                balance.getCurrency().id,
                provider.denomination.id,
                params,
                location
            )
            .let { RxExtensionsKt.observeOnMainThread(it) }
            .doOnSubscribe { showSubmitting() }
            .doOnTerminate { hideSubmitting() }
            .subscribe({
                    postResult(it)
                },
                { handleResultError(it) }
            )

        addDisposable(subscription)
    }

    fun getProvider(): LiveData<ProviderDenomination> {
        return providerLiveData
    }

    fun getUiState(): LiveData<ProviderDetailViewState> {
        return uiState
    }


    fun getResult(): LiveData<SingleUseValue<CashoutState>> {
        return result
    }

    private fun showSubmitting() {
        postSubmitting(isSubmitting = true)
    }

    private fun hideSubmitting() {
        postSubmitting(isSubmitting = false)
    }

    private fun postSubmitting(isSubmitting: Boolean) {
        // postValue delivers these flags later on the main thread, while the other result setters
        // assign value and apply at once.
        result.postValue(SingleUseValue(CashoutState.Flagged(isSubmitting)))
    }

    private fun postResult(resultCashout: Response<CashoutApi.Cashout>) {
        result.value = SingleUseValue(CashoutState.Response2(resultCashout))
    }

    private fun postEmptyState() {
        result.value = SingleUseValue(CashoutState.Empty.INSTANCE)
    }

    private fun postError(it: Throwable) {
        result.value = SingleUseValue(CashoutState.Error(it))
    }

    private fun handleResultError(it: Throwable) {
        postError(it)
    }

    private fun handleSubscribeError(error: Throwable) {
        postError(error)
    }

    private fun handleProviderError(error: Throwable) {
        postError(error)
    }

    fun saveState(outState: Bundle) {
        // Serializing this Bundle entry works only if the wrapped email, bank and phone values are
        // serializable too.
        outState.putSerializable("fields", cashoutFields)
    }

    data class CashoutFields(
        val email: SettableField<Email>,
        val bank: SettableField<BankAccountFields>,
        val phone: SettableField<Phone>
    ) : Serializable

    /**
     * Separates an unset field (Empty) from a set one whose value may still be null, as the
     * Value(null) entries from subscribeToFields show.
     */
    sealed class SettableField<out T> : Serializable {

        class Value<T>(val value: T) : SettableField<T>()

        class Empty<T> : SettableField<T>()

        fun isSet(): Boolean {
            return this is Value
        }

        fun requireValue(): T {
            // Throws ClassCastException on Empty; for Value it returns the value, possibly null.
            return (this as Value<T>).value
        }

        fun getValueOrNull(): T? {
            // Returns null both for Empty and for Value(null), so callers cannot tell the two
            // apart here.
            return (this as? Value<T>)?.value
        }

    }

    data class LimitWarning(
        val showDailyLimit: Boolean,
        val showMonthlyLimit: Boolean
    )
}

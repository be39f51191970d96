/*
 * Hosts the cashout confirmation screen and leaves its logic to ProviderDetailViewModel. onCreate
 * injects the fragment through the Application and prepares the view model from the two serialized
 * arguments. onViewCreated wires the row and submit clicks, observes the provider, the UI state
 * and the results, then starts the model. Rows open editors through CashoutNavigator with request
 * codes, and their answers return through onActivityResult into the model. Result states switch
 * the progress and submit button, hand a response to CashoutResultHandler, reopen the bank editor
 * or show an error.
 */
package app.cashout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.balance.ActivityResultListener
import app.balance.AvailableAmountView
import app.balance.BalanceModel
import app.balance.ProviderDenomination
import app.binding.DetailGridBinding
import app.cashout.di.CashoutInjectorProvider
import app.model.Email
import app.model.Phone
import app.ui.base.RxFragment
import app.util.setOnSingleClickListener
import app.util.setVisible
import app.util.withArguments
import com.fendanix.android.R
import com.fendanix.android.common.cashout.ui.CashoutNavigator
import com.squareup.picasso.Picasso
import errors.DefaultErrorHandler
import ui.pricetext.PriceTextFormatter.setPriceWithDefaults
import javax.inject.Inject

/**
 * Confirms one denomination of a provider: it shows the amount left to cash out, collects the
 * email, phone and bank fields the provider requires through the navigator's editors, and submits
 * the cashout once the balance, the limits and the fields allow it.
 */
class CashoutDetailFragment : RxFragment(R.layout.cashout_detail_fragment), ActivityResultListener {

    /**
     * Named Factory, so Kotlin callers write CashoutDetailFragment.newInstance and Java callers
     * CashoutDetailFragment.Factory.newInstance.
     */
    companion object Factory {
        private const val ARG_DENOMINATION = "denomination"
        private const val ARG_BALANCE = "balance"

        // Request codes of the three field editors; the activity forwards their results here.
        private const val REQUEST_BANK = 301
        private const val REQUEST_EMAIL = 302
        private const val REQUEST_PHONE = 303

        /**
         * Both values are stored as Serializable in the arguments, so they survive recreation; the
         * lazy properties below read them back.
         */
        fun newInstance(denomination: ProviderDenomination, balance: BalanceModel): CashoutDetailFragment {
            return CashoutDetailFragment().withArguments {
                putSerializable(ARG_DENOMINATION, denomination)
                putSerializable(ARG_BALANCE, balance)
            }
        }
    }

    @Inject
    lateinit var cashoutRunner: CashoutNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var balanceHolder: AvailableAmountView

    private lateinit var viewModel: ProviderDetailViewModel

    /**
     * Read on first use; requireArguments throws if the fragment was created without arguments.
     */
    private val denomination: ProviderDenomination by lazy {
        requireArguments().getSerializable(ARG_DENOMINATION) as ProviderDenomination
    }

    private val balance: BalanceModel by lazy {
        requireArguments().getSerializable(ARG_BALANCE) as BalanceModel
    }

    /**
     * Injection has to come before viewModelFactory is read; the cast throws if the Application
     * does not implement CashoutInjectorProvider.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity().application as CashoutInjectorProvider)
            .injector()
            .inject(this)

        // Scoped to this fragment, so the same model survives a configuration change; init is
        // still called again with the same arguments on every onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProviderDetailViewModel::class.java)
        viewModel.init(denomination, balance)
        // Only after init, which starts every field as Empty.
        viewModel.restoreState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header grid is bound once per view; renderState later pushes the amount into it.
        balanceHolder.bind(DetailGridBinding.bind(view.findViewById(R.id.header)))

        view.findViewById<View>(R.id.email_row).setOnSingleClickListener {
            cashoutRunner.launchHistory(requireActivity(), REQUEST_EMAIL)
        }
        view.findViewById<View>(R.id.phone_row).setOnSingleClickListener {
            cashoutRunner.launchDetail(requireActivity(), REQUEST_PHONE)
        }
        view.findViewById<View>(R.id.bank_row).setOnSingleClickListener {
            cashoutRunner.launchCashoutFlow(requireActivity(), REQUEST_BANK)
        }
        view.findViewById<Button>(R.id.submit_button).setOnSingleClickListener {
            viewModel.submit()
        }

        // The observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // stacked when the view is recreated.
        viewModel.getProvider().observe(viewLifecycleOwner) { renderProvider(view, it) }
        viewModel.getUiState().observe(viewLifecycleOwner) { renderState(view, it) }
        // Only a non-null value from take is handled.
        viewModel.getResult().observe(viewLifecycleOwner) { value ->
            value.take()?.let { handleResult(view, it) }
        }

        // Reloads the limits and subscribes to the fields.
        viewModel.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model write its field state, which restoreState in onCreate reads back
        // after recreation.
        viewModel.saveState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled editor leaves the fields as they are and triggers no reload.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // A returned email is applied directly; when none comes back, the fields are fetched
            // again.
            REQUEST_EMAIL -> (data?.getSerializableExtra("email") as Email?)
                ?.let { viewModel.setEmail(it) }
                ?: viewModel.reloadFields()
            // Same for the phone editor's result.
            REQUEST_PHONE -> (data?.getSerializableExtra("phone") as Phone?)
                ?.let { viewModel.setPhone(it) }
                ?: viewModel.reloadFields()
            // The bank editor returns no data; the account is read again from the server.
            REQUEST_BANK -> viewModel.reloadFields()
        }
    }

    private fun renderProvider(root: View, provider: ProviderDenomination) {
        root.findViewById<TextView>(R.id.provider_name).text = provider.provider.name
        setPriceWithDefaults(
            root.findViewById(R.id.denomination_value),
            provider.denomination.value,
            provider.currency,
            null,
            null
        )
        // The ?. chain passes a null URL when the provider has no image or no medium size.
        Picasso.get()
            .load(provider.provider.image?.medium?.url)
            .into(root.findViewById<ImageView>(R.id.provider_image))
        val disclaimer = root.findViewById<TextView>(R.id.disclaimer_text)
        disclaimer.text = provider.provider.disclaimer
        // Hidden when the disclaimer is null or empty.
        disclaimer.setVisible(!provider.provider.disclaimer.isNullOrEmpty())
    }

    private fun renderState(root: View, state: ProviderDetailViewState) {
        // The available amount uses the currency of the balance argument, not the provider's.
        balanceHolder.render(state.available, balance.getCurrency())

        renderField(root.findViewById(R.id.email_row), state.emailState)
        renderField(root.findViewById(R.id.phone_row), state.phoneState)
        renderField(root.findViewById(R.id.bank_row), state.bankState)

        root.findViewById<View>(R.id.daily_limit_warning).setVisible(state.limitWarning.showDailyLimit)
        root.findViewById<View>(R.id.monthly_limit_warning).setVisible(state.limitWarning.showMonthlyLimit)
        root.findViewById<View>(R.id.unavailable_message).setVisible(state.insufficientBalanceWarning)
        // This and a Flagged result both set the button's enabled flag; whichever arrives last
        // decides.
        root.findViewById<Button>(R.id.submit_button).isEnabled = state.isSubmitEnabled
    }

    private fun renderField(row: View, field: RequiredFieldState) {
        row.setVisible(field.visible)
        row.findViewById<TextView>(R.id.field_title).text = field.primaryText
        row.findViewById<TextView>(R.id.field_subtitle).text = field.secondaryText
        // The warning marks a required field that has no value yet.
        row.findViewById<View>(R.id.field_missing).setVisible(field.empty)
    }

    private fun handleResult(root: View, state: CashoutState) {
        when (state) {
            is CashoutState.Flagged -> {
                // While the flag is set, the progress shows and submit stays off.
                root.findViewById<View>(R.id.progress).setVisible(state.flag)
                root.findViewById<Button>(R.id.submit_button).isEnabled = !state.flag
            }
            is CashoutState.Response2 ->
                CashoutResultHandler(
                    requireActivity() as AppCompatActivity,
                    denomination,
                    balance,
                    cashoutRunner
                ).onCashoutResponse(state.response)
            // The bank account misses details: the bank editor opens so they can be filled in.
            is CashoutState.Empty -> cashoutRunner.launchCashoutFlow(requireActivity(), REQUEST_BANK)
            is CashoutState.Error -> DefaultErrorHandler.create(requireActivity()).call(state.error)
        }
    }
}

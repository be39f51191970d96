/*
 * Runs a cashout screen that stacks catalog, search and detail fragments in one container and
 * finishes once only the first fragment is left. The Starter methods put the balance, an optional
 * provider and an optional ErrorAction into the intent, and the delegated properties read them
 * back. onCreate must inject the factory before the view model is first used. When a denomination
 * is chosen and the launcher is recoverable, the denomination waits in pendingProvider until the
 * request-198 result adds its detail fragment or shows an error toast. pendingProvider survives
 * recreation through the saved-state bundle.
 */
package com.fendanix.android.common.cashout.ui

import app.util.ContextExtensionsKt
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.balance.ActivityResultListener
import app.balance.BalanceModel
import app.balance.BalanceViewModel
import app.balance.CatalogListView
import app.balance.CatalogModel
import app.balance.ErrorAction
import app.balance.ProviderDenomination
import app.ui.base.ExtraProperty
import app.ui.base.BaseActivity
import cashout.catalog.CatalogFragment
import app.cashout.CashoutDetailFragment
import app.cashout.di.AppScopeAware
import resources.R
import app.search.CashoutSearchFragment
import javax.inject.Inject

class CashoutActivity : BaseActivity(), CatalogListView {

    /**
     * Filled by appScope().inject in onCreate; the viewModels lambda reads it only on first
     * access, so injection must come first.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Denomination waiting for the launcher's result; it is set in showDenomination, cleared after
     * any request-198 result and saved under "provider_key".
     */
    private var pendingProvider: ProviderDenomination? = null

    /**
     * Start and startWithProvider both put "balance", so this non-null cast expects that extra to
     * be present.
     */
    private val balance: BalanceModel by ExtraProperty(
        { intent, name -> intent.getSerializableExtra(name) as BalanceModel },
        { intent, name, serializable -> intent.putExtra(name, serializable); Unit }
    )

    /**
     * Only startWithProvider puts this extra; when it is present, the first onCreate shows its
     * denomination at once.
     */
    private val provider: ProviderDenomination? by ExtraProperty(
        { intent, name -> intent.getSerializableExtra(name) as ProviderDenomination? },
        { intent, name, serializable -> intent.putExtra(name, serializable); Unit }
    )

    /**
     * When this is null, or not recoverable, showDenomination skips the launcher and adds the
     * detail fragment directly.
     */
    private val providerLauncher: ErrorAction? by ExtraProperty(
        { intent, name -> intent.getSerializableExtra(name) as ErrorAction? },
        { intent, name, serializable -> intent.putExtra(name, serializable); Unit }
    )

    private val viewModel by viewModels<BalanceViewModel> {
        factory
    }

    companion object Starter {

        fun start(context: Context, balance: BalanceModel, providerLauncher: ErrorAction? = null) {
            Intent(context, CashoutActivity::class.java).apply {
                putExtra("balance", balance)
                putExtra("providerLauncher", providerLauncher)
            }.run(context::startActivity)
        }

        fun startWithProvider(
            context: Context,
            balance: BalanceModel,
            provider: ProviderDenomination,
            launcher: ErrorAction
        ) {
            Intent(context, CashoutActivity::class.java).apply {
                putExtra("balance", balance)
                putExtra("provider", provider)
                putExtra("providerLauncher", launcher)
            }.run(context::startActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Fragments implementing ActivityResultListener get every result before this activity
        // handles request 198.
        supportFragmentManager.fragments.forEach { host ->
            if (host is ActivityResultListener) {
                host.onActivityResult(requestCode, resultCode, data)
            }
        }

        // 198 is the request code passed to the provider launcher
        if (requestCode == 198) {
            // Relies on showDenomination, or the restored bundle, having set pendingProvider
            // before the launcher returned.
            if (resultCode == RESULT_OK) {
                addProviderFragment(pendingProvider!!)
            } else {
                // The toast appears only when the result data carries the launcher's errorKey, so
                // a result with no data shows nothing.
                data?.run {
                    val providerLauncher = providerLauncher!!
                    if (hasExtra(providerLauncher.errorKey)) {
                        ContextExtensionsKt.showToast(this@CashoutActivity, R.string.provider_error, false)
                    }
                }
            }
            // Cleared whatever the outcome, so a later result cannot add a stale provider.
            pendingProvider = null
        }
    }

    override fun onBackPressed() {
        val backCount = supportFragmentManager.backStackEntryCount

        // Every fragment is put on the back stack, the home catalog first. With catalog and detail
        // (2 entries) back pops to the catalog; with only the catalog (1 entry) the activity
        // finishes rather than leave an empty container.
        if (backCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as AppScopeAware)
            .appScope()
            .inject(this)

        // Restored before any code path can read pendingProvider after recreation.
        pendingProvider = savedInstanceState?.getSerializable("provider_key") as ProviderDenomination?

        setContentView(R.layout.activity_balance)

        viewModel.updateBalance(balance)

        // Skipped on recreation, because the FragmentManager restores the fragments itself and
        // adding them again would duplicate them.
        if (savedInstanceState == null) {
            addHomeFragment()
            provider?.run {
                showDenomination(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable("provider_key", pendingProvider)
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the balance on every start, including returns from other screens.
        viewModel.refresh()
    }

    override fun showDenomination(denomination: ProviderDenomination) {
        // The detail fragment is deferred until the launcher's request-198 result arrives in
        // onActivityResult.
        if (providerLauncher?.isRecoverable == true) {
            pendingProvider = denomination
            providerLauncher!!.handle(this, 198)
        } else {
            addProviderFragment(denomination)
        }
    }

    override fun showLoading() {
        addFragment(CashoutSearchFragment())
    }

    override fun showCatalog(catalog: CatalogModel) {
        addFragment(CatalogFragment.Factory.newInstance(catalog))
    }

    /**
     * Each fragment is added on top in R.id.container with a back-stack entry, which the count in
     * onBackPressed depends on.
     */
    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun addHomeFragment() {
        addFragment(CatalogFragment())
    }

    private fun addProviderFragment(denomination: ProviderDenomination) {
        // Passes the intent's balance along with the chosen denomination.
        addFragment(CashoutDetailFragment.Factory.newInstance(denomination, balance))
    }

}

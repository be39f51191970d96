/*
 * Lets the user type an activation code and redeem it through the injected ActivationApi. onCreate
 * wires the apply button's enabled state to the input text and routes clicks to redeemCode.
 * redeemCode sends the trimmed code and, on success, shows any reward in a toast before finishing.
 */
package com.fendanix.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cashback.ActivationApi;

import app.ui.base.BaseActivity;

import com.fendanix.android.R;
import com.fendanix.android.app.App;

import app.helpers.NumberFormatter;
import app.helpers.ToolbarController;

import javax.inject.Inject;

import com.trello.rxlifecycle.android.ActivityEvent;

import app.model.Position;

import errors.DefaultErrorHandler;

import app.util.ViewExtensionsKt;

import app.widget.rx.TextChangeObservable;

public class ActivationActivity extends BaseActivity {

	@Inject
	ActivationApi activationRepository;
	private TextView codeInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must run before any click can reach redeemCode, which reads
		// activationRepository.
		App.from(this)
			.getUserPanelProvider()
			.inject(this);

		setContentView(R.layout.activation_activity);
		new ToolbarController(this).setupToolbar();
		codeInput = findViewById(R.id.activation_code);
		Button apply = findViewById(R.id.apply);

		// The apply button is only enabled while a code has been entered
		TextChangeObservable.textChanges(codeInput)
							.map(ActivationActivity::isNonEmpty)
							.subscribe(apply::setEnabled);

		apply.setOnClickListener(this::onApplyClicked);
	}

	private static Boolean isNonEmpty(CharSequence s) {
		return !TextUtils.isEmpty(s);
	}

	private void onApplyClicked(View v) {
		// The enable check sees untrimmed text, so input of only spaces enables the button and
		// sends an empty string.
		String code = codeInput.getText().toString().trim();
		ViewExtensionsKt.hideKeyboard(codeInput);
		redeemCode(code);
	}

	private void showActivationResult(ActivationApi.ActivationResponse response) {
		Position reward = response.getReward();
		if (reward != null) {
			Toast.makeText(this,
					getString(R.string.activation_reward_toast,
							NumberFormatter.format(reward.currency, reward.value),
							reward.currency.name),
					Toast.LENGTH_LONG).show();

		}

		// Success always closes the screen, with or without a reward; errors go to the handler in
		// redeemCode and never reach this method.
		finish();
	}

	private void redeemCode(String code) {
		// Binding until DESTROY drops a response that arrives after the activity is destroyed, so
		// showActivationResult never toasts or finishes a destroyed activity.
		activationRepository.redeemActivation(code)
			.compose(DefaultErrorHandler.transformer())
			.compose(bindUntilEvent(ActivityEvent.DESTROY))
			.compose(DefaultErrorHandler.fragmentManagerTransformer(getSupportFragmentManager()))
			.subscribe(
					response -> showActivationResult(response),
					DefaultErrorHandler.errorHandler(this));
	}
}

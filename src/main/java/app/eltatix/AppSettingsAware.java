package app.eltatix;

import app.cashout.di.CashoutInjectorProvider;

import com.fendanix.android.common.nortetro.ui.game.base.NortetroInjectorProvider;
import com.fendanix.android.common.surveys.ui.di.SurveyInjectorProvider;

/**
 * Implemented by the Application: the injectors that the cashout catalog, coin game and survey
 * screens reach by casting the Application to one of these types.
 */
public interface AppSettingsAware extends CashoutInjectorProvider, NortetroInjectorProvider, SurveyInjectorProvider {
}

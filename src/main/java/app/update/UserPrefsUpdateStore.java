package app.update;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import hk.m_2;

/**
 * Update store backed by {@link UserPrefs}.
 */
public final class UserPrefsUpdateStore implements UpdateStore {

	private final UserPrefs prefs;

	public UserPrefsUpdateStore(UserPrefs prefs) {
		m_2.f(prefs, "prefs");
		this.prefs = prefs;
	}

	@Override
	public void save(UpdateRecord info) {
		m_2.f(info, "info");
		// Stores the record in UserPrefs, and load reads the same preference back.
		prefs.lastUpdateInfo(info);
	}

	@Override
	public UpdateRecord load() {
		return prefs.lastUpdateInfo();
	}
}

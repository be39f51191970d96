/*
 * UpdateStore that writes and reads the last-check record through the lastUpdateInfo setter and
 * getter of UserPrefs. It rejects null prefs at construction and a null record on save.
 */
package app.update;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Update store backed by {@link UserPrefs}.
 */
public final class UserPrefsUpdateStore implements UpdateStore {

	private final UserPrefs prefs;

	public UserPrefsUpdateStore(UserPrefs prefs) {
		Intrinsics.checkNotNullParameter(prefs, "prefs");
		this.prefs = prefs;
	}

	@Override
	public void save(UpdateRecord info) {
		Intrinsics.checkNotNullParameter(info, "info");
		prefs.lastUpdateInfo(info);
	}

	@Override
	public UpdateRecord load() {
		return prefs.lastUpdateInfo();
	}
}

/*
 * Maps network receipt details to history list items and sets each item's cashback to the sum of
 * reward totals in the user's configured currency. The currency is read once from UserPrefs in the
 * constructor, and the mapper keeps it for its lifetime.
 */
package com.fendanix.android.ui.history.list;

import app.receipt.ReceiptApi;
import app.model.Currency;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptMapper {
    private final Currency currencyConfig;

    public ReceiptMapper(UserPrefs userPrefs) {
        Intrinsics.checkNotNullParameter(userPrefs, "userPrefs");
        currencyConfig = userPrefs.configs().currency;
    }

    public final HistoryListItem mapReceiptItem(ReceiptApi.ReceiptDetail receipt) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        return toNetworkItem(receipt);
    }

    /**
     * Example: rewards (currency 1, 2.5), (currency 2, 4.0) and (currency 1, 1.0) with configured
     * currency 1 sum to 3.5. No matching rewards give 0.0. totalRewards must not be null.
     */
    public final HistoryListItem.NetworkItem toNetworkItem(ReceiptApi.ReceiptDetail receipt) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        Iterable rewards = receipt.totalRewards;
        Intrinsics.checkNotNullExpressionValue(rewards, "total_rewards");
        // Only rewards in the configured currency count towards the sum
        ArrayList matchingRewards = new ArrayList<>();
        for (Object reward : rewards) {
            if (((ReceiptApi.RewardLine) reward).currency.id == currencyConfig.id) {
                matchingRewards.add(reward);
            }
        }
        double sum = 0.0;
        Iterator iterator = matchingRewards.iterator();
        while (iterator.hasNext()) {
            sum += ((ReceiptApi.RewardLine) iterator.next()).total;
        }
        return new HistoryListItem.NetworkItem(receipt, currencyConfig, sum);
    }
}

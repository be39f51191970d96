/*
 * Callbacks for a chosen tag reward with its filter, or an item chosen by id.
 */
package expense.filter;

import app.receipt.TagReward;

public interface ExpenseFilterListener {
    void onTagRewardSelected(TagReward reward, ExpenseFilter filter);

    void onItemSelected(long id);
}

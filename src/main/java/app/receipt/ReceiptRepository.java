/*
 * Fetches, from ReceiptApi, the receipts in one merchant category and the totals per category, and
 * turns the raw lists into display models. Each call maps the API list element by element and
 * attaches the currency read from user preferences when the repository was built. The mapped
 * stream is then wrapped by toResult into Resource values. Tag totals also receive a localized
 * label from CategoryLabelProvider.
 */
package app.receipt;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import app.model.Currency;
import app.result.Resource;
import app.util.ResultExtensionsKt;
import dates.DateTime;

public final class ReceiptRepository {
    private final ReceiptApi api;
    private final CategoryLabelProvider mapper;
    /**
     * Read once in the constructor, so this instance keeps the currency configured at that moment
     * even if the preferences change later.
     */
    private final Currency receiptCurrency;

    public ReceiptRepository(ReceiptApi receiptApi, CategoryLabelProvider categoryLabelProvider, UserPrefs userPrefs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiptApi, "receiptApi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryLabelProvider, "mapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPrefs, "userPrefs");
        this.api = receiptApi;
        this.mapper = categoryLabelProvider;
        this.receiptCurrency = userPrefs.configs().currency;
    }

    /**
     * Requests receipts for the tag's slug between the two dates and converts each summary into a
     * ReceiptReward.
     */
    public final rx.Observable<Resource<List<ReceiptReward>>> getReceiptsByTag(MerchantCategory tag, DateTime fromDate, DateTime toDate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toDate, "toDate");
        rx.Observable<List<ReceiptSummary>> tagReceipts = this.api.getTagReceipts(tag.getSlug(), fromDate, toDate);
        final class ReceiptRewardMapper extends kotlin.jvm.internal.Lambda<List<? extends ReceiptReward>> implements kotlin.jvm.functions.Function1<List<ReceiptSummary>, List<? extends ReceiptReward>> {
            ReceiptRewardMapper() {
                super(1);
            }

            @Override
            public final List<ReceiptReward> invoke(List<ReceiptSummary> list) {
                // Throws a NullPointerException if the API emits null instead of a list.
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                List<ReceiptSummary> summaries = list;
                ReceiptRepository receiptRepository = ReceiptRepository.this;
                // Capacity is the incoming list's size, with 10 used only for non-collection
                // iterables. For example, 3 summaries give 3 rewards in the same order.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(summaries, 10));
                for (ReceiptSummary receiptSummary : summaries) {
                    long id = receiptSummary.getId();
                    double totalValue = receiptSummary.getTotalValue();
                    // Every reward shares the repository's currency, because a summary carries no
                    // currency of its own.
                    Currency currency = receiptRepository.receiptCurrency;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currency, "access$getReceiptCurrency$p(...)");
                    Merchant branch = receiptSummary.getBranch();
                    // A summary without a branch yields a reward whose merchant name is null.
                    arrayList.add(new ReceiptReward(id, totalValue, currency, branch != null ? branch.getName() : null));
                }
                return arrayList;
            }
        }
        ReceiptRewardMapper receiptRewardMapper = new ReceiptRewardMapper();
        // The lambda adapts the Kotlin function object to the function type that rx map expects.
        rx.Observable mapped = tagReceipts.map(o -> mapReceiptList(receiptRewardMapper, o));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        // Wrapped by toResult into an Observable of Resource.
        return ResultExtensionsKt.toResult(mapped);
    }

    /**
     * Requests per-category totals between the two dates and attaches a localized label to each
     * one.
     */
    public final rx.Observable<Resource<List<TagReward>>> getTagTotals(DateTime fromDate, DateTime toDate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toDate, "toDate");
        rx.Observable<List<TagTotal>> tagTotals = this.api.getTagTotals(fromDate, toDate);
        final class TagRewardMapper extends kotlin.jvm.internal.Lambda<List<? extends TagReward>> implements kotlin.jvm.functions.Function1<List<TagTotal>, List<? extends TagReward>> {
            TagRewardMapper() {
                super(1);
            }

            @Override
            public final List<TagReward> invoke(List<TagTotal> list) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                List<TagTotal> totals = list;
                ReceiptRepository receiptRepository = ReceiptRepository.this;
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(totals, 10));
                for (TagTotal tagTotal : totals) {
                    MerchantCategory tag = tagTotal.getTag();
                    // Looks up the label through CategoryLabelProvider for every entry, so a tag
                    // read as UNKNOWN gets the unknown-category label.
                    String categoryLabel = receiptRepository.mapper.getCategoryLabel(tagTotal.getTag());
                    double total = tagTotal.getTotal();
                    Currency currency = receiptRepository.receiptCurrency;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currency, "access$getReceiptCurrency$p(...)");
                    // The amount is the category total, and the currency comes from preferences,
                    // the same as for receipt rewards.
                    arrayList.add(new TagReward(tag, categoryLabel, total, currency));
                }
                return arrayList;
            }
        }
        TagRewardMapper tagRewardMapper = new TagRewardMapper();
        rx.Observable mapped = tagTotals.map(o -> mapTagTotalList(tagRewardMapper, o));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return ResultExtensionsKt.toResult(mapped);
    }

    /**
     * Both helpers call the mapper and cast its result to List without a type check.
     */
    private static final List mapReceiptList(kotlin.jvm.functions.Function1 function, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (List) function.invoke(value);
    }

    private static final List mapTagTotalList(kotlin.jvm.functions.Function1 function, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (List) function.invoke(value);
    }
}

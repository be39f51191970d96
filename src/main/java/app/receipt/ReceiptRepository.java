package app.receipt;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import app.model.Currency;
import app.result.Resource;
import app.util.ResultExtensionsKt;
import dates.DateTime;

/**
 * Turns the tag endpoints into display models, stamping every amount with the user's configured
 * currency.
 */
public final class ReceiptRepository {
    private final ReceiptApi api;
    private final CategoryLabelProvider mapper;
    private final Currency receiptCurrency;

    public ReceiptRepository(ReceiptApi receiptApi, CategoryLabelProvider categoryLabelProvider, UserPrefs userPrefs) {
        hk.m_2.f(receiptApi, "receiptApi");
        hk.m_2.f(categoryLabelProvider, "mapper");
        hk.m_2.f(userPrefs, "userPrefs");
        this.api = receiptApi;
        this.mapper = categoryLabelProvider;
        // Read once here, so a later currency change in preferences does not reach this instance.
        this.receiptCurrency = userPrefs.configs().currency;
    }

    /**
     * Fetches receipts for one category between the two dates. An empty server list yields an
     * empty result.
     */
    public final tn.f_2<Resource<List<ReceiptReward>>> getReceiptsByTag(MerchantCategory tag, DateTime fromDate, DateTime toDate) {
        hk.m_2.f(tag, "tag");
        hk.m_2.f(fromDate, "fromDate");
        hk.m_2.f(toDate, "toDate");
        tn.f_2<List<ReceiptSummary>> tagReceipts = this.api.getTagReceipts(tag.getSlug(), fromDate, toDate);
        final class ReceiptRewardMapper extends hk.n_2<List<? extends ReceiptReward>> implements gk.l_2<List<ReceiptSummary>, List<? extends ReceiptReward>> {
            ReceiptRewardMapper() {
                super(1);
            }

            @Override
            public final List<ReceiptReward> invoke(List<ReceiptSummary> list) {
                hk.m_2.c(list);
                List<ReceiptSummary> summaries = list;
                ReceiptRepository receiptRepository = ReceiptRepository.this;
                ArrayList arrayList = new ArrayList(uj.p_2.u(summaries, 10));
                for (ReceiptSummary receiptSummary : summaries) {
                    long id = receiptSummary.getId();
                    double totalValue = receiptSummary.getTotalValue();
                    Currency currency = receiptRepository.receiptCurrency;
                    hk.m_2.e(currency, "access$getReceiptCurrency$p(...)");
                    Merchant branch = receiptSummary.getBranch();
                    // A summary without a branch gives a reward with a null merchant name.
                    arrayList.add(new ReceiptReward(id, totalValue, currency, branch != null ? branch.getName() : null));
                }
                return arrayList;
            }
        }
        ReceiptRewardMapper receiptRewardMapper = new ReceiptRewardMapper();
        tn.f_2 mapped = tagReceipts.f0(o -> mapReceiptList(receiptRewardMapper, o));
        hk.m_2.e(mapped, "map(...)");
        return ResultExtensionsKt.toResult(mapped);
    }

    /**
     * Fetches per-category totals and attaches a localized label to each. The label is resolved
     * while mapping, from the context's current resources.
     */
    public final tn.f_2<Resource<List<TagReward>>> getTagTotals(DateTime fromDate, DateTime toDate) {
        hk.m_2.f(fromDate, "fromDate");
        hk.m_2.f(toDate, "toDate");
        tn.f_2<List<TagTotal>> tagTotals = this.api.getTagTotals(fromDate, toDate);
        final class TagRewardMapper extends hk.n_2<List<? extends TagReward>> implements gk.l_2<List<TagTotal>, List<? extends TagReward>> {
            TagRewardMapper() {
                super(1);
            }

            @Override
            public final List<TagReward> invoke(List<TagTotal> list) {
                hk.m_2.c(list);
                List<TagTotal> totals = list;
                ReceiptRepository receiptRepository = ReceiptRepository.this;
                ArrayList arrayList = new ArrayList(uj.p_2.u(totals, 10));
                for (TagTotal tagTotal : totals) {
                    MerchantCategory tag = tagTotal.getTag();
                    String categoryLabel = receiptRepository.mapper.getCategoryLabel(tagTotal.getTag());
                    double total = tagTotal.getTotal();
                    Currency currency = receiptRepository.receiptCurrency;
                    hk.m_2.e(currency, "access$getReceiptCurrency$p(...)");
                    arrayList.add(new TagReward(tag, categoryLabel, total, currency));
                }
                return arrayList;
            }
        }
        TagRewardMapper tagRewardMapper = new TagRewardMapper();
        tn.f_2 mapped = tagTotals.f0(o -> mapTagTotalList(tagRewardMapper, o));
        hk.m_2.e(mapped, "map(...)");
        return ResultExtensionsKt.toResult(mapped);
    }

    /**
     * Unchecked cast: the mapper result is assumed to be a List.
     */
    private static final List mapReceiptList(gk.l_2 function, Object value) {
        hk.m_2.f(function, "$tmp0");
        return (List) function.invoke(value);
    }

    private static final List mapTagTotalList(gk.l_2 function, Object value) {
        hk.m_2.f(function, "$tmp0");
        return (List) function.invoke(value);
    }
}

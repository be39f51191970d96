/*
 * Matches a query against articles, ignoring case, and builds search items with bold highlights.
 * Articles whose name matches come first, with the match bolded in the title. Articles whose
 * section or category name matches follow, with a plain title and the match bolded in the
 * "category · section" line. Both groups are merged into one ordered set, so duplicates are
 * dropped according to SearchItem equality.
 */
package app.search2;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import app.search3.SearchItem;

import entity.ArticleEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class ArticleSearch {

    public static String searchKey(ArticleEntity article) {
        return titleWithSubtitle(article);
    }

    public final Set<SearchItem> search(String query, List<ArticleEntity> articles) {
        Sequence<ArticleEntity> sequence = CollectionsKt.asSequence(articles);

        // The filter is lazy, so names are only matched when the final toSet consumes the
        // sequence.
        Sequence<SearchItem> topResults = SequencesKt.map(SequencesKt.filter(sequence, it -> StringsKt.contains(it.getName(), query, true)), it -> new SearchItem(
                it.getId(),
                highlightTitle(it.getName(), query),
                toPlainSpannable(searchKey(it))));

        // This section filter is lazy and reads the list only in toSet, while the category matches
        // are collected eagerly below.
        Sequence<ArticleEntity> filterBySection = SequencesKt.filter(sequence, it -> StringsKt.contains(it.getSection().getName(), query, true));
        Collection<ArticleEntity> filterByCategory = new ArrayList<>();

        for (ArticleEntity article : articles) {
            if (StringsKt.contains(article.getCategory().getName(), query, true)) {
                filterByCategory.add(article);
            }
        }

        Sequence<ArticleEntity> mixSequence = SequencesKt.plus(filterBySection, filterByCategory);
        // An article found by both filters, e.g. one whose section and category both contain the
        // query, is kept once at its first position.
        Set<ArticleEntity> entities =  SequencesKt.toSet(mixSequence);

        // The set's size sets the initial capacity; 10 applies only when the argument is not a
        // Collection.
        Collection<SearchItem> other = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (ArticleEntity article : entities) {
            other.add(new SearchItem(article.getId(), toSpannable(article.getName()), boldSubstring(titleWithSubtitle(article), query)));
        }
        Sequence<SearchItem> filterBySubtitle = SequencesKt.plus(topResults, other);
        return SequencesKt.toSet(filterBySubtitle);
    }

    private static String titleWithSubtitle(ArticleEntity article) {
        // E.g. category "Payments" and section "Cashout" give "Payments · Cashout".
        return article.getCategory().getName() + " · " + article.getSection().getName();
    }


    private SpannableString toSpannable(String name) {
        return new SpannableString(name);
    }

    private SpannableString toPlainSpannable(String name) {
        return toSpannable(name);
    }


    private SpannableString boldSubstring(String targetString, String substring) {
        SpannableString spannableString = toSpannable(targetString);
        // Only the first case-insensitive match is bolded; e.g. query "pay" in "Payments ·
        // Payouts" gives start 0 and end 3, bolding characters 0 to 2.
        if (StringsKt.contains(spannableString, substring, true)) {
            int start = StringsKt.indexOf(spannableString, substring, 0, true);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + substring.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    private SpannableString highlightTitle(String itemName, String query) {
        return boldSubstring(itemName, query);
    }

}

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

import tm.j_2;
import tm.m_2;

import app.util2.p_2;

import um.l_2;

public final class ArticleSearch {

    /**
     * The key is the category and section text, not the article name; category Food and section
     * Snacks give "Food · Snacks".
     */
    public static String searchKey(ArticleEntity article) {
        return titleWithSubtitle(article);
    }

    public final Set<SearchItem> search(String query, List<ArticleEntity> articles) {
        j_2<ArticleEntity> sequence = p_2.L(articles);

        // Name matches get the bold query in the title and an unstyled category-section subtitle.
        j_2<SearchItem> topResults = m_2.w(m_2.o(sequence, it -> l_2.I(it.getName(), query, true)), it -> new SearchItem(
                it.getId(),
                highlightTitle(it.getName(), query),
                toPlainSpannable(searchKey(it))));

        j_2<ArticleEntity> filterBySection = m_2.o(sequence, it -> l_2.I(it.getSection().getName(), query, true));
        Collection<ArticleEntity> filterByCategory = new ArrayList<>();

        // Category matches are collected eagerly over the raw list, while section matches stay on
        // the sequence.
        for (ArticleEntity article : articles) {
            if (l_2.I(article.getCategory().getName(), query, true)) {
                filterByCategory.add(article);
            }
        }

        j_2<ArticleEntity> mixSequence = m_2.y(filterBySection, filterByCategory);
        Set<ArticleEntity> entities =  m_2.F(mixSequence);

        // Matches on section or category keep a plain title and bold the query inside the
        // category-section subtitle instead.
        Collection<SearchItem> other = new ArrayList<>(p_2.u(entities, 10));
        for (ArticleEntity article : entities) {
            other.add(new SearchItem(article.getId(), toSpannable(article.getName()), boldSubstring(titleWithSubtitle(article), query)));
        }
        j_2<SearchItem> filterBySubtitle = m_2.y(topResults, other);
        // Results go into a Set, so the same SearchItem from both groups is kept once.
        return m_2.F(filterBySubtitle);
    }

    private static String titleWithSubtitle(ArticleEntity article) {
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
        if (l_2.I(spannableString, substring, true)) {
            // Only the first occurrence is bolded.
            int start = l_2.X(spannableString, substring, 0, true, 2, null);
            // Inclusive on both ends, so text inserted at either edge of the match also turns
            // bold.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + substring.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    private SpannableString highlightTitle(String itemName, String query) {
        return boldSubstring(itemName, query);
    }

}

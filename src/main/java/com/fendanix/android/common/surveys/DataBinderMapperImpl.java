/*
 * Lets data binding find the survey module's binding classes. getDataBinder turns a layout
 * resource id into a local constant through layoutIdIndex, checks the root view's tag against that
 * layout's tag string, and builds the matching binding class. getLayoutId goes the other way, from
 * a tag string to a resource id, and convertBrIdToString names binding variable ids. Layouts not
 * listed give null or 0, and collectDependencies supplies the mappers of the modules this one
 * relies on.
 */
package com.fendanix.android.common.surveys;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ids.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import survey.binding.SurveyDialogBindingImpl;
import survey.binding.NumberItemBindingImpl;
import survey.binding.SurveyHeaderBindingImpl;
import survey.binding.SurveyListItemBindingImpl;
import survey.binding.SurveyQuestionBindingImpl;
import survey.binding.SurveyToggleBindingImpl;
import survey.binding.SurveyToolbarBindingImpl;

/**
 * Maps the survey module's seven data-binding layouts to their binding classes; any other layout id
 * gets null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants used only as switch labels inside this mapper; they are not resource ids.
     */
    private static final int LAYOUT_AUTOCOMPLETESURVEY = 1;

    private static final int LAYOUT_SURVEYDIALOG = 2;

    private static final int LAYOUT_SURVEYPAGEITEM = 3;

    private static final int LAYOUT_SURVEYTOOLBAR = 4;

    private static final int LAYOUT_SURVEYVIEW = 5;

    private static final int LAYOUT_SURVEYNUMBERITEM = 6;

    private static final int LAYOUT_SURVEYITEM = 7;

    /**
     * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1.
     */
    private static final SparseIntArray layoutIdIndex = new SparseIntArray(7);

    static {
        layoutIdIndex.put(LayoutRes.auto_complete_survey, LAYOUT_AUTOCOMPLETESURVEY);
        layoutIdIndex.put(LayoutRes.survey_dialog, LAYOUT_SURVEYDIALOG);
        // Eight resource ids map to seven constants: survey_dialog and survey_footer_next_layout
        // share LAYOUT_SURVEYDIALOG and so get the same binding class.
        layoutIdIndex.put(LayoutRes.survey_footer_next_layout, LAYOUT_SURVEYDIALOG);
        layoutIdIndex.put(LayoutRes.pageItem, LAYOUT_SURVEYPAGEITEM);
        layoutIdIndex.put(LayoutRes.survey_toolbar, LAYOUT_SURVEYTOOLBAR);
        layoutIdIndex.put(LayoutRes.survey_view, LAYOUT_SURVEYVIEW);
        layoutIdIndex.put(LayoutRes.numberItem, LAYOUT_SURVEYNUMBERITEM);
        layoutIdIndex.put(LayoutRes.survey_item, LAYOUT_SURVEYITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, holding the base adapters mapper and the utils
        // module's mapper.
        ArrayList<DataBinderMapper> mapper = new ArrayList<>(2);
        mapper.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mapper.add(new com.fendanix.android.utils.DataBinderMapperImpl());
        return mapper;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id gives 0 from layoutIdIndex and falls through to null without
        // reading the tag.
        int id = layoutIdIndex.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // For a known layout an untagged root throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag must name the layout this id stands for: each case builds its binding class
            // only on an exact string match and throws IllegalArgumentException otherwise.
            switch (id) {
                case LAYOUT_AUTOCOMPLETESURVEY: {
                    if ("layout/auto_complete_survey_0".equals(tag)) {
                        return new SurveyQuestionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for auto_complete_survey is invalid. Received: " + tag);
                }
                case LAYOUT_SURVEYDIALOG: {
                    // Example: survey_footer_next_layout maps to 2, and its root tag
                    // "layout/survey_footer_next_layout_0" passes this check and gives a
                    // SurveyDialogBindingImpl.
                    if ("layout/survey_dialog_0".equals(tag) || "layout/survey_footer_next_layout_0".equals(tag)) {
                        return new SurveyDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for survey_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_SURVEYPAGEITEM: {
                    if ("layout/survey_page_item_0".equals(tag)) {
                        return new SurveyHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for survey_page_item is invalid. Received: " + tag);
                }
                case LAYOUT_SURVEYTOOLBAR: {
                    if ("layout/survey_toolbar_0".equals(tag)) {
                        return new SurveyToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for survey_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_SURVEYVIEW: {
                    if ("layout/survey_view_0".equals(tag)) {
                        return new SurveyToggleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for survey_view is invalid. Received: " + tag);
                }
                case LAYOUT_SURVEYNUMBERITEM: {
                    if ("layout/survey_number_item_0".equals(tag)) {
                        return new NumberItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for survey_number_item is invalid. Received: " + tag);
                }
                case LAYOUT_SURVEYITEM: {
                    if ("layout/survey_item_0".equals(tag)) {
                        return new SurveyListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for survey_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here is bound from several roots.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIdIndex.get(layoutId);
        // For a known id the first view must still carry a tag or this throws; the result is null
        // either way.
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags give 0 rather than throwing; a known tag such as
        // "layout/survey_toolbar_0" gives LayoutRes.survey_toolbar.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for any id not put in InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * As a nested class its map is filled the first time getLayoutId touches it, not when the
     * mapper class itself is loaded.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/auto_complete_survey_0", LayoutRes.auto_complete_survey);
            sKeys.put("layout/survey_dialog_0", LayoutRes.survey_dialog);
            sKeys.put("layout/survey_footer_next_layout_0", LayoutRes.survey_footer_next_layout);
            sKeys.put("layout/survey_page_item_0", LayoutRes.pageItem);
            sKeys.put("layout/survey_toolbar_0", LayoutRes.survey_toolbar);
            sKeys.put("layout/survey_view_0", LayoutRes.survey_view);
            sKeys.put("layout/survey_number_item_0", LayoutRes.numberItem);
            sKeys.put("layout/survey_item_0", LayoutRes.survey_item);
        }
    }

    /**
     * Names for binding variable ids; only the two ids put below have a name.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(11, "viewModel");
        }
    }
}

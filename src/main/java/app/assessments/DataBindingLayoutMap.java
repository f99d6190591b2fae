/*
 * Builds, once at class load, a static HashMap from layout tag strings to layout resource IDs for
 * thirteen assessment layouts. Three HtmlBuilder.putLayouts calls each receive the map and four ID
 * and tag pairs, and the thirteenth pair is put directly.
 */
package app.assessments;

import app.common.HtmlBuilder;

import com.branelor.palmsc.R;

import java.util.HashMap;

public abstract class DataBindingLayoutMap {
    /**
     * Keys look like layout/unable_to_save_dialog_0 and values are the matching R.layout IDs; the
     * map is raw, so lookups return Object.
     */
    public static final HashMap layoutIds;

    static {
        // The initial capacity 13 equals the number of pairs added below.
        HashMap hashMap = new HashMap(13);
        HtmlBuilder.putLayouts(R.layout.dropdown_choice_item, hashMap, "layout/dropdown_choice_item_0", R.layout.dropdown_header_item, "layout/dropdown_header_item_0", R.layout.multi_choice_simple_item, "layout/multi_choice_simple_item_0", R.layout.question_long_answer, "layout/question_long_answer_0");
        HtmlBuilder.putLayouts(R.layout.question_multi_choice_answer, hashMap, "layout/question_multi_choice_answer_0", R.layout.question_short_answer, "layout/question_short_answer_0", R.layout.question_single_choice_answer, "layout/question_single_choice_answer_0", R.layout.save_and_exit_dialog, "layout/save_and_exit_dialog_0");
        HtmlBuilder.putLayouts(R.layout.single_choice_simple_item, hashMap, "layout/single_choice_simple_item_0", R.layout.submit_assessment_dialog, "layout/submit_assessment_dialog_0", R.layout.submit_assessment_fragment, "layout/submit_assessment_fragment_0", R.layout.submit_question_header, "layout/submit_question_header_0");
        hashMap.put("layout/unable_to_save_dialog_0", R.layout.unable_to_save_dialog);
        layoutIds = hashMap;
    }
}

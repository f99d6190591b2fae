package com.branelor.rooms.assessments.submitview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.assessments.DataBindingLayoutMap;
import app.databinding.submit.ExitReturnBinding;
import app.databinding.submit.ResumeSaveBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layouts of this module to their binding classes and defers to the dependency mappers
 * for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_SAVEANDEXITDIALOG = 1;
    private static final int LAYOUT_UNABLETOSAVEDIALOG = 2;
    private static final int LAYOUT_SUBMITASSESSMENTFRAGMENT = 3;
    private static final int LAYOUT_QUESTIONSINGLECHOICEANSWER = 4;
    private static final int LAYOUT_SINGLECHOICESIMPLEITEM = 5;
    private static final int LAYOUT_SUBMITQUESTIONHEADER = 6;
    private static final int LAYOUT_SUBMITASSESSMENTDIALOG = 7;
    private static final int LAYOUT_QUESTIONSHORTANSWER = 8;
    private static final int LAYOUT_QUESTIONLONGANSWER = 9;
    private static final int LAYOUT_QUESTIONMULTICHOICEANSWER = 10;
    private static final int LAYOUT_MULTICHOICESIMPLEITEM = 11;
    private static final int LAYOUT_DROPDOWNHEADERITEM = 12;
    private static final int LAYOUT_DROPDOWNCHOICEITEM = 13;

    /**
     * Layout resource id to local index; 0, what SparseIntArray.get gives for an absent key,
     * means "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(13);

    static {
        layoutIds.put(R.layout.save_and_exit_dialog, LAYOUT_SAVEANDEXITDIALOG);
        layoutIds.put(R.layout.unable_to_save_dialog, LAYOUT_UNABLETOSAVEDIALOG);
        layoutIds.put(R.layout.submit_assessment_fragment, LAYOUT_SUBMITASSESSMENTFRAGMENT);
        layoutIds.put(R.layout.question_single_choice_answer, LAYOUT_QUESTIONSINGLECHOICEANSWER);
        layoutIds.put(R.layout.single_choice_simple_item, LAYOUT_SINGLECHOICESIMPLEITEM);
        layoutIds.put(R.layout.submit_question_header, LAYOUT_SUBMITQUESTIONHEADER);
        layoutIds.put(R.layout.submit_assessment_dialog, LAYOUT_SUBMITASSESSMENTDIALOG);
        layoutIds.put(R.layout.question_short_answer, LAYOUT_QUESTIONSHORTANSWER);
        layoutIds.put(R.layout.question_long_answer, LAYOUT_QUESTIONLONGANSWER);
        layoutIds.put(R.layout.question_multi_choice_answer, LAYOUT_QUESTIONMULTICHOICEANSWER);
        layoutIds.put(R.layout.multi_choice_simple_item, LAYOUT_MULTICHOICESIMPLEITEM);
        layoutIds.put(R.layout.dropdown_header_item, LAYOUT_DROPDOWNHEADERITEM);
        layoutIds.put(R.layout.dropdown_choice_item, LAYOUT_DROPDOWNCHOICEITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_SAVEANDEXITDIALOG:
                    if ("layout/save_and_exit_dialog_0".equals(tag)) {
                        return new ResumeSaveBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for save_and_exit_dialog is invalid. Received: " + tag);
                case LAYOUT_UNABLETOSAVEDIALOG:
                    if ("layout/unable_to_save_dialog_0".equals(tag)) {
                        return new ExitReturnBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for unable_to_save_dialog is invalid. Received: " + tag);
                case LAYOUT_SUBMITASSESSMENTFRAGMENT:
                    if ("layout/submit_assessment_fragment_0".equals(tag)) {
                        return new app.databinding.submit.SubmitAssessmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for submit_assessment_fragment is invalid. Received: " + tag);
                case LAYOUT_QUESTIONSINGLECHOICEANSWER:
                    if ("layout/question_single_choice_answer_0".equals(tag)) {
                        return new app.databinding.submit.SubmitQuestionBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for question_single_choice_answer is invalid. Received: " + tag);
                case LAYOUT_SINGLECHOICESIMPLEITEM:
                    if ("layout/single_choice_simple_item_0".equals(tag)) {
                        return new app.databinding.submit.AssessmentCheckBoxBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for single_choice_simple_item is invalid. Received: " + tag);
                case LAYOUT_SUBMITQUESTIONHEADER:
                    if ("layout/submit_question_header_0".equals(tag)) {
                        return new app.databinding.submit.QuestionHeaderBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for submit_question_header is invalid. Received: " + tag);
                case LAYOUT_SUBMITASSESSMENTDIALOG:
                    if ("layout/submit_assessment_dialog_0".equals(tag)) {
                        return new app.databinding.submit.AssessmentProgressBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for submit_assessment_dialog is invalid. Received: " + tag);
                case LAYOUT_QUESTIONSHORTANSWER:
                    if ("layout/question_short_answer_0".equals(tag)) {
                        return new app.databinding.submit.SubmitQuestionAnswerBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for question_short_answer is invalid. Received: " + tag);
                case LAYOUT_QUESTIONLONGANSWER:
                    if ("layout/question_long_answer_0".equals(tag)) {
                        return new app.databinding.submit.SubmitQuestionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for question_long_answer is invalid. Received: " + tag);
                case LAYOUT_QUESTIONMULTICHOICEANSWER:
                    if ("layout/question_multi_choice_answer_0".equals(tag)) {
                        return new app.databinding.submit.SubmitChoicesBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for question_multi_choice_answer is invalid. Received: " + tag);
                case LAYOUT_MULTICHOICESIMPLEITEM:
                    if ("layout/multi_choice_simple_item_0".equals(tag)) {
                        return new app.databinding.submit.SubmitItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for multi_choice_simple_item is invalid. Received: " + tag);
                case LAYOUT_DROPDOWNHEADERITEM:
                    if ("layout/dropdown_header_item_0".equals(tag)) {
                        return new app.databinding.submit.QuestionDropdownBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dropdown_header_item is invalid. Received: " + tag);
                case LAYOUT_DROPDOWNCHOICEITEM:
                    if ("layout/dropdown_choice_item_0".equals(tag)) {
                        return new app.databinding.submit.SubmitItemCheckBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dropdown_choice_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = (Integer) DataBindingLayoutMap.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

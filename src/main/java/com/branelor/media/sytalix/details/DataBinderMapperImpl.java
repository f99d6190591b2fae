/*
 * Turns the 23 form-question, e-signature and attachment layouts into their generated bindings,
 * and returns three dependent mappers for the runtime to search as well. Both getDataBinder
 * overloads ignore the DataBindingComponent and delegate to b (single root view) or c (view
 * array). b turns the resource id into a local index through layoutIds, requires a tag on the root
 * view, and switches on that index to pick a binding class. c never builds a binding. getLayoutId
 * resolves names through LayoutNameMap.
 */
package com.branelor.media.sytalix.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

import app.forms.details.LayoutNameMap;

import app.binding.OptOutBindingImpl;
import app.binding.AuthCodeBindingImpl;
import app.binding.RootBindingImpl;
import app.binding.DateQuestionBindingImpl;
import app.binding.DateTimeQuestionBindingImpl;
import app.binding.TextInputQuestionBinding;
import app.binding.ButtonFormBinding;
import app.binding.RecyclerAttachmentBinding;
import app.binding.DropdownMenuBinding;
import app.binding.MultipleSelectBinding;
import app.binding.PhoneInputBinding;
import app.binding.ScaleOptionBinding;
import app.binding.DropdownQuestionBindingImpl;
import app.binding.RadioQuestionBindingImpl;
import app.binding.AnswerInputBindingImpl;
import app.binding.TimeInputBindingImpl;
import app.binding.FormV2HeaderBindingImpl;
import app.binding.FormV2DetailsBindingImpl;
import app.binding.AttachmentItemBindingImpl;
import app.binding.CheckBoxItemBinding;
import app.binding.CheckBoxCardBinding;
import app.binding.RadioButtonItemBinding;
import app.binding.RadioButtonOptionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 23 equals the number of entries. The values 1 to 23 are contiguous and must
     * match the case labels in b. Adding a layout therefore needs a put here and a case in b with
     * the same index; otherwise a valid tag still ends in the null after the switch.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(23);

    static {
        // For example, R.layout.esignature_disclosure_agreement_fragment gives index 1, and b's
        // case 1 then builds OptOutBindingImpl.
        layoutIds.put(R.layout.esignature_disclosure_agreement_fragment, 1);
        layoutIds.put(R.layout.esignature_email_validation, 2);
        layoutIds.put(R.layout.form_empty_item, 3);
        layoutIds.put(R.layout.form_question_date_item, 4);
        layoutIds.put(R.layout.form_question_date_time_item, 5);
        layoutIds.put(R.layout.form_question_email_item, 6);
        layoutIds.put(R.layout.form_question_esignature_item, 7);
        layoutIds.put(R.layout.form_question_file_upload, 8);
        layoutIds.put(R.layout.form_question_multiple_option_item, 9);
        layoutIds.put(R.layout.form_question_multiple_select_item, 10);
        layoutIds.put(R.layout.form_question_phone_item, 11);
        layoutIds.put(R.layout.form_question_scale_option_item, 12);
        layoutIds.put(R.layout.form_question_single_option_item, 13);
        layoutIds.put(R.layout.form_question_single_select_item, 14);
        layoutIds.put(R.layout.form_question_text_item, 15);
        layoutIds.put(R.layout.form_question_time_item, 16);
        layoutIds.put(R.layout.form_section_element_item, 17);
        layoutIds.put(R.layout.form_v2_details_fragment, 18);
        layoutIds.put(R.layout.forms_attachment_list_item, 19);
        layoutIds.put(R.layout.multiple_option_list_item, 20);
        layoutIds.put(R.layout.multiple_selection_item, 21);
        layoutIds.put(R.layout.single_option_list_item, 22);
        layoutIds.put(R.layout.single_selection_item, 23);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters mapper, the attachments mapper and the core UI mapper. Layouts
        // missing from layoutIds make b and c return null, which leaves those layouts to these
        // mappers.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.attachments.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // The component argument is dropped, so every binding is built from the view alone.
        return b(view, layoutId);
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }

    public final ViewDataBinding b(View view, int i) {
        // Unknown resource ids give 0 here and reach the null at the end of b, without the tag
        // being read.
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            // A known layout with no root tag skips the switch and throws RuntimeException.
            if (tag != null) {
                // Each case follows one pattern: an exact tag match of "layout/<name>_0" builds
                // that layout's binding, and any other tag throws IllegalArgumentException.
                switch (i2) {
                    case 1:
                        // For example, a view tagged "layout/esignature_email_validation_0" but
                        // looked up with the disclosure layout's id lands here and throws, rather
                        // than building AuthCodeBindingImpl.
                        if ("layout/esignature_disclosure_agreement_fragment_0".equals(tag)) {
                            return new OptOutBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for esignature_disclosure_agreement_fragment is invalid. Received: ", tag));
                    case 2:
                        if ("layout/esignature_email_validation_0".equals(tag)) {
                            return new AuthCodeBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for esignature_email_validation is invalid. Received: ", tag));
                    case 3:
                        if ("layout/form_empty_item_0".equals(tag)) {
                            return new RootBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_empty_item is invalid. Received: ", tag));
                    case 4:
                        if ("layout/form_question_date_item_0".equals(tag)) {
                            return new DateQuestionBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_date_item is invalid. Received: ", tag));
                    case 5:
                        if ("layout/form_question_date_time_item_0".equals(tag)) {
                            return new DateTimeQuestionBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_date_time_item is invalid. Received: ", tag));
                    case 6:
                        // The email question layout builds TextInputQuestionBinding, while the
                        // plain text question at index 15 builds AnswerInputBindingImpl, so the
                        // two layouts do not share a binding.
                        if ("layout/form_question_email_item_0".equals(tag)) {
                            return new TextInputQuestionBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_email_item is invalid. Received: ", tag));
                    case 7:
                        if ("layout/form_question_esignature_item_0".equals(tag)) {
                            return new ButtonFormBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_esignature_item is invalid. Received: ", tag));
                    case 8:
                        if ("layout/form_question_file_upload_0".equals(tag)) {
                            return new RecyclerAttachmentBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_file_upload is invalid. Received: ", tag));
                    case 9:
                        // Indexes 9 to 14 are option, select and scale question rows. Indexes 20
                        // to 23 are the per-choice list items, and each of these has its own
                        // binding class.
                        if ("layout/form_question_multiple_option_item_0".equals(tag)) {
                            return new DropdownMenuBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_multiple_option_item is invalid. Received: ", tag));
                    case 10:
                        if ("layout/form_question_multiple_select_item_0".equals(tag)) {
                            return new MultipleSelectBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_multiple_select_item is invalid. Received: ", tag));
                    case 11:
                        if ("layout/form_question_phone_item_0".equals(tag)) {
                            return new PhoneInputBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_phone_item is invalid. Received: ", tag));
                    case 12:
                        if ("layout/form_question_scale_option_item_0".equals(tag)) {
                            return new ScaleOptionBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_scale_option_item is invalid. Received: ", tag));
                    case 13:
                        if ("layout/form_question_single_option_item_0".equals(tag)) {
                            return new DropdownQuestionBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_single_option_item is invalid. Received: ", tag));
                    case 14:
                        if ("layout/form_question_single_select_item_0".equals(tag)) {
                            return new RadioQuestionBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_single_select_item is invalid. Received: ", tag));
                    case 15:
                        if ("layout/form_question_text_item_0".equals(tag)) {
                            return new AnswerInputBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_text_item is invalid. Received: ", tag));
                    case 16:
                        if ("layout/form_question_time_item_0".equals(tag)) {
                            return new TimeInputBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_question_time_item is invalid. Received: ", tag));
                    case 17:
                        if ("layout/form_section_element_item_0".equals(tag)) {
                            return new FormV2HeaderBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_section_element_item is invalid. Received: ", tag));
                    case 18:
                        // Index 18 is the only fragment-level details layout in the table; the
                        // other indexes are esignature screens or list and question items.
                        if ("layout/form_v2_details_fragment_0".equals(tag)) {
                            return new FormV2DetailsBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for form_v2_details_fragment is invalid. Received: ", tag));
                    case 19:
                        if ("layout/forms_attachment_list_item_0".equals(tag)) {
                            return new AttachmentItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for forms_attachment_list_item is invalid. Received: ", tag));
                    case 20:
                        if ("layout/multiple_option_list_item_0".equals(tag)) {
                            return new CheckBoxItemBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for multiple_option_list_item is invalid. Received: ", tag));
                    case 21:
                        if ("layout/multiple_selection_item_0".equals(tag)) {
                            return new CheckBoxCardBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for multiple_selection_item is invalid. Received: ", tag));
                    case 22:
                        if ("layout/single_option_list_item_0".equals(tag)) {
                            return new RadioButtonItemBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for single_option_list_item is invalid. Received: ", tag));
                    case 23:
                        // The last case, index 23, is the highest value stored in layoutIds.
                        if ("layout/single_selection_item_0".equals(tag)) {
                            return new RadioButtonOptionBinding(view);
                        }
                        throw new IllegalArgumentException(HashUtils.concat("The tag for single_selection_item is invalid. Received: ", tag));
                }
                // Reached only for a positive index with no case. The current table never yields
                // one, so this serves as the fallback for an index added without a branch.
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        // A zero index means the layout is not in this mapper's table.
        return null;
    }

    public final ViewDataBinding c(View[] viewArr, int i) {
        // The empty-array check comes first, which keeps viewArr[0] from being read out of bounds.
        // A known layout with a tagged first view still returns null; an untagged one throws.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // Lookups use LayoutNameMap rather than layoutIds. A null name or a missing key gives 0,
        // and a found value is unboxed and returned as is.
        if (str == null || (num = (Integer) LayoutNameMap.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}

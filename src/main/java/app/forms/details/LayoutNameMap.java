/*
 * Builds, once at class initialization, a static lookup from layout key strings of the form
 * "layout/<name>_0" to the matching R.layout resource ids. The class is abstract and has no
 * instance members, so it is used only through layoutIds.
 */
package app.forms.details;

import com.branelor.palmsc.R;

import java.util.HashMap;

import app.text.HtmlBuilder;

public abstract class LayoutNameMap {
   /**
    * Capacity 23 equals the number of layouts registered below, five groups of four plus three
    * direct puts. HashMap rounds it to a table of 32, whose 0.75 threshold of 24 holds them all
    * without a resize. A name that was never registered yields null from get.
    */
   public static final HashMap layoutIds = new HashMap<>(23);

   static {
      // Each putLayoutIds call carries four id and key pairs, with the map passed after the first
      // id.
      HtmlBuilder.putLayoutIds(R.layout.esignature_disclosure_agreement_fragment, layoutIds,
            "layout/esignature_disclosure_agreement_fragment_0", R.layout.esignature_email_validation,
            "layout/esignature_email_validation_0", R.layout.form_empty_item, "layout/form_empty_item_0",
            R.layout.form_question_date_item, "layout/form_question_date_item_0");
      HtmlBuilder.putLayoutIds(R.layout.form_question_date_time_item, layoutIds, "layout/form_question_date_time_item_0",
            R.layout.form_question_email_item, "layout/form_question_email_item_0",
            R.layout.form_question_esignature_item, "layout/form_question_esignature_item_0",
            R.layout.form_question_file_upload, "layout/form_question_file_upload_0");
      HtmlBuilder.putLayoutIds(R.layout.form_question_multiple_option_item, layoutIds, "layout/form_question_multiple_option_item_0",
            R.layout.form_question_multiple_select_item, "layout/form_question_multiple_select_item_0",
            R.layout.form_question_phone_item, "layout/form_question_phone_item_0",
            R.layout.form_question_scale_option_item, "layout/form_question_scale_option_item_0");
      HtmlBuilder.putLayoutIds(R.layout.form_question_single_option_item, layoutIds, "layout/form_question_single_option_item_0",
            R.layout.form_question_single_select_item, "layout/form_question_single_select_item_0",
            R.layout.form_question_text_item, "layout/form_question_text_item_0", R.layout.form_question_time_item,
            "layout/form_question_time_item_0");
      HtmlBuilder.putLayoutIds(R.layout.form_section_element_item, layoutIds, "layout/form_section_element_item_0",
            R.layout.form_v2_details_fragment, "layout/form_v2_details_fragment_0",
            R.layout.forms_attachment_list_item, "layout/forms_attachment_list_item_0",
            R.layout.multiple_option_list_item, "layout/multiple_option_list_item_0");
      // The last three layouts are put directly, with the key first and the id second.
      layoutIds.put("layout/multiple_selection_item_0", R.layout.multiple_selection_item);
      layoutIds.put("layout/single_option_list_item_0", R.layout.single_option_list_item);
      layoutIds.put("layout/single_selection_item_0", R.layout.single_selection_item);
   }
}

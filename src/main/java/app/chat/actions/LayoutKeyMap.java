/*
 * Fills a static map from string keys of the form layout/<name>_0 to the matching R.layout ids,
 * once, when the class is first loaded. The map is public and mutable, and HashMap does no
 * locking, so anything that writes to it after loading must not overlap with readers.
 */
package app.chat.actions;

import com.branelor.palmsc.R;

import java.util.HashMap;

import app.html.HtmlBuilder;

public abstract class LayoutKeyMap {
	/**
	 * The capacity of 27 matches the entries given below: six putAll calls that each pass four
	 * layout ids with their keys make 24, and three direct puts add the rest.
	 */
	public static final HashMap layoutKeys = new HashMap(27);

	static {
		// Each putAll call takes the map as its second argument and places every key string right
		// after its own R.layout id, so keep ids and keys paired when editing.
		HtmlBuilder.putAll(R.layout.attachment_options_bottom_sheet_dialog, layoutKeys, "layout/attachment_options_bottom_sheet_dialog_0", R.layout.attachments_list_item, "layout/attachments_list_item_0", R.layout.document_attachment_list_item, "layout/document_attachment_list_item_0", R.layout.fragment_message_details, "layout/fragment_message_details_0");
		HtmlBuilder.putAll(R.layout.fragment_remove_message_flag_bottom_sheet_dialog, layoutKeys, "layout/fragment_remove_message_flag_bottom_sheet_dialog_0", R.layout.fragment_report_message, "layout/fragment_report_message_0", R.layout.image_attachment_list_item, "layout/image_attachment_list_item_0", R.layout.members_list_item, "layout/members_list_item_0");
		HtmlBuilder.putAll(R.layout.message_audio_attachment_list_item, layoutKeys, "layout/message_audio_attachment_list_item_0", R.layout.message_document_attachment_list_item, "layout/message_document_attachment_list_item_0", R.layout.message_failed_bottom_sheet_dialog, "layout/message_failed_bottom_sheet_dialog_0", R.layout.message_image_attachment_list_item, "layout/message_image_attachment_list_item_0");
		HtmlBuilder.putAll(R.layout.message_options_bottom_sheet_dialog, layoutKeys, "layout/message_options_bottom_sheet_dialog_0", R.layout.message_thread_fragment, "layout/message_thread_fragment_0", R.layout.messages_list_fragment, "layout/messages_list_fragment_0", R.layout.messages_list_group_item, "layout/messages_list_group_item_0");
		HtmlBuilder.putAll(R.layout.messages_list_item, layoutKeys, "layout/messages_list_item_0", R.layout.messages_thread_attachments_fragment, "layout/messages_thread_attachments_fragment_0", R.layout.messages_thread_members_fragment, "layout/messages_thread_members_fragment_0", R.layout.received_message_flagged_hidden_item, "layout/received_message_flagged_hidden_item_0");
		HtmlBuilder.putAll(R.layout.received_message_list_item, layoutKeys, "layout/received_message_list_item_0", R.layout.recipient_list_item, "layout/recipient_list_item_0", R.layout.record_audio_message_fragment, "layout/record_audio_message_fragment_0", R.layout.seen_sent_message_item, "layout/seen_sent_message_item_0");

		// The last three pairs go in directly with the key first and the id second, which is the
		// order a lookup by key string expects.
		layoutKeys.put("layout/sent_message_flagged_hidden_item_0", R.layout.sent_message_flagged_hidden_item);
		layoutKeys.put("layout/sent_message_list_item_0", R.layout.sent_message_list_item);
		layoutKeys.put("layout/unread_separator_list_item_0", R.layout.unread_separator_list_item);
	}
}

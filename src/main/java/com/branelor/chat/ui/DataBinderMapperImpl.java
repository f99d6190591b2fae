/*
 * Maps the chat module's 27 data-binding layouts to their binding classes for the data binding
 * framework. layoutIds turns a layout resource id into a local index 1 to 27. getDataBinder then
 * requires the root view's tag to equal the tag string for that layout and constructs the paired
 * binding, throwing on a missing or mismatched tag and returning null for ids outside the table.
 * Many binding classes are named differently from their layouts, so the pairing is fixed only by
 * the switch. No layout here is bound from multiple roots; getLayoutId resolves tag strings
 * through LayoutKeyMap.layoutKeys, and collectDependencies lists the other modules' mappers.
 */
package com.branelor.chat.ui;

import app.chat.actions.LayoutKeyMap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.ui.binding.AttachmentItemBinding;
import app.ui.binding.AttachmentDownloadItemBinding;
import app.ui.binding.AttachmentItemBindingImpl;
import app.ui.binding.MessagesThreadDetailsBindingImpl;
import app.ui.binding.RemoveFlagBindingImpl;
import app.ui.binding.ReportMessageBindingImpl;
import app.ui.binding.AttachmentBindingImpl;
import app.ui.binding.RecipientBindingImpl;
import app.ui.binding.AudioPlayerBindingImpl;
import app.ui.binding.MessageCardBinding;
import app.ui.binding.ResendDeleteBinding;
import app.ui.binding.OptionsSentBinding;
import app.ui.binding.MessageActionsBinding;
import app.ui.binding.MessagesThreadBinding2;
import app.ui.binding.MessagesListScreenBinding;
import app.ui.binding.MessageItemRowBinding;
import app.ui.binding.MessagesListItemBindingImpl;
import app.ui.binding.AttachmentsBindingImpl;
import app.ui.binding.MembersBindingImpl;
import app.ui.binding.FlaggedMessageBindingImpl;
import app.ui.binding.MessageItemBindingImpl;
import app.ui.binding.RecipientItemBinding;
import app.ui.binding.RecorderDialogBinding;
import app.ui.binding.MessageStatusBinding;
import app.ui.binding.FlaggedAvatarBinding;
import app.ui.binding.AttachmentMessageBinding;
import app.ui.binding.LabelBinding;

import utils.HashUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, only the static layoutIds table shared by all instances.
 */
public class DataBinderMapperImpl
extends DataBinderMapper {
    /**
     * Sized for the 27 entries put in the static block; local index 0 is never stored because get
     * returns 0 for an unknown id.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(27);

    static {
        // Indexes follow the alphabetical order of the layout names, 1 through 27, and each one
        // must match a case label in the single-view getDataBinder.
        DataBinderMapperImpl.layoutIds.put(R.layout.attachment_options_bottom_sheet_dialog, 1);
        DataBinderMapperImpl.layoutIds.put(R.layout.attachments_list_item, 2);
        DataBinderMapperImpl.layoutIds.put(R.layout.document_attachment_list_item, 3);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_message_details, 4);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_remove_message_flag_bottom_sheet_dialog, 5);
        DataBinderMapperImpl.layoutIds.put(R.layout.fragment_report_message, 6);
        DataBinderMapperImpl.layoutIds.put(R.layout.image_attachment_list_item, 7);
        DataBinderMapperImpl.layoutIds.put(R.layout.members_list_item, 8);
        DataBinderMapperImpl.layoutIds.put(R.layout.message_audio_attachment_list_item, 9);
        DataBinderMapperImpl.layoutIds.put(R.layout.message_document_attachment_list_item, 10);
        DataBinderMapperImpl.layoutIds.put(R.layout.message_failed_bottom_sheet_dialog, 11);
        DataBinderMapperImpl.layoutIds.put(R.layout.message_image_attachment_list_item, 12);
        DataBinderMapperImpl.layoutIds.put(R.layout.message_options_bottom_sheet_dialog, 13);
        DataBinderMapperImpl.layoutIds.put(R.layout.message_thread_fragment, 14);
        DataBinderMapperImpl.layoutIds.put(R.layout.messages_list_fragment, 15);
        DataBinderMapperImpl.layoutIds.put(R.layout.messages_list_group_item, 16);
        DataBinderMapperImpl.layoutIds.put(R.layout.messages_list_item, 17);
        DataBinderMapperImpl.layoutIds.put(R.layout.messages_thread_attachments_fragment, 18);
        DataBinderMapperImpl.layoutIds.put(R.layout.messages_thread_members_fragment, 19);
        DataBinderMapperImpl.layoutIds.put(R.layout.received_message_flagged_hidden_item, 20);
        DataBinderMapperImpl.layoutIds.put(R.layout.received_message_list_item, 21);
        DataBinderMapperImpl.layoutIds.put(R.layout.recipient_list_item, 22);
        DataBinderMapperImpl.layoutIds.put(R.layout.record_audio_message_fragment, 23);
        DataBinderMapperImpl.layoutIds.put(R.layout.seen_sent_message_item, 24);
        DataBinderMapperImpl.layoutIds.put(R.layout.sent_message_flagged_hidden_item, 25);
        DataBinderMapperImpl.layoutIds.put(R.layout.sent_message_list_item, 26);
        DataBinderMapperImpl.layoutIds.put(R.layout.unread_separator_list_item, 27);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.branelor.attachments.DataBinderMapperImpl());
        arrayList.add(new com.branelor.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.classes.provider.DataBinderMapperImpl());
        arrayList.add(new com.branelor.rooms.info.provider.DataBinderMapperImpl());
        arrayList.add(new com.branelor.submit.assignment.DataBinderMapperImpl());
        arrayList.add(new com.branelor.submit.assignment.provider.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int n) {
        // Worked example: a view inflated from R.layout.members_list_item maps to 8, its tag must
        // read layout/members_list_item_0, and a RecipientBindingImpl comes back; an id from
        // another module maps to 0 and skips straight to return null.
        n = layoutIds.get(n);
        if (n > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A root view without a tag fails here before any case runs, even for a known
                // layout.
                throw new RuntimeException("view must have a tag");
            }
            // Cases run from 27 down to 1; the order does not matter since each index has exactly
            // one case, but every index in layoutIds needs one.
            switch (n) {
                // Reached only for an index put in layoutIds without a case; the method then
                // returns null.
                default: {
                    break;
                }
                // Index 27 comes from unread_separator_list_item; a mismatched tag throws
                // IllegalArgumentException with a message built by HashUtils.concat from the
                // received tag, and a match yields LabelBinding.
                case 27: {
                    if (!"layout/unread_separator_list_item_0".equals(tag)) {
                        // The throw happens before any binding is built, so a view inflated from a
                        // different layout never gets a binding of the wrong type.
                        throw new IllegalArgumentException(HashUtils.concat("The tag for unread_separator_list_item is invalid. Received: ", tag));
                    }
                    return new LabelBinding(view);
                }
                // Index 26, sent_message_list_item, is bound by AttachmentMessageBinding, not by a
                // class named after the layout.
                case 26: {
                    if (!"layout/sent_message_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for sent_message_list_item is invalid. Received: ", tag));
                    }
                    return new AttachmentMessageBinding(view);
                }
                // Index 25: the hidden flagged sent item pairs with FlaggedAvatarBinding, while
                // index 20, its received counterpart, pairs with FlaggedMessageBindingImpl.
                case 25: {
                    if (!"layout/sent_message_flagged_hidden_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for sent_message_flagged_hidden_item is invalid. Received: ", tag));
                    }
                    return new FlaggedAvatarBinding(view);
                }
                // Index 24: seen_sent_message_item pairs with MessageStatusBinding.
                case 24: {
                    if (!"layout/seen_sent_message_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for seen_sent_message_item is invalid. Received: ", tag));
                    }
                    return new MessageStatusBinding(view);
                }
                // Index 23: record_audio_message_fragment pairs with RecorderDialogBinding.
                case 23: {
                    if (!"layout/record_audio_message_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for record_audio_message_fragment is invalid. Received: ", tag));
                    }
                    return new RecorderDialogBinding(view);
                }
                // Index 22: recipient_list_item pairs with RecipientItemBinding.
                case 22: {
                    if (!"layout/recipient_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for recipient_list_item is invalid. Received: ", tag));
                    }
                    return new RecipientItemBinding(view);
                }
                // Index 21: received_message_list_item pairs with MessageItemBindingImpl; sent
                // items (26) use a different binding class.
                case 21: {
                    if (!"layout/received_message_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for received_message_list_item is invalid. Received: ", tag));
                    }
                    return new MessageItemBindingImpl(view);
                }
                case 20: {
                    if (!"layout/received_message_flagged_hidden_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for received_message_flagged_hidden_item is invalid. Received: ", tag));
                    }
                    return new FlaggedMessageBindingImpl(view);
                }
                // Index 19: messages_thread_members_fragment pairs with MembersBindingImpl.
                case 19: {
                    if (!"layout/messages_thread_members_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for messages_thread_members_fragment is invalid. Received: ", tag));
                    }
                    return new MembersBindingImpl(view);
                }
                // Index 18: messages_thread_attachments_fragment pairs with
                // AttachmentsBindingImpl, which is distinct from the per-item attachment bindings.
                case 18: {
                    if (!"layout/messages_thread_attachments_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for messages_thread_attachments_fragment is invalid. Received: ", tag));
                    }
                    return new AttachmentsBindingImpl(view);
                }
                // Indexes 17 and 16 are easy to swap: messages_list_item gives
                // MessagesListItemBindingImpl, while messages_list_group_item (16) gives
                // MessageItemRowBinding.
                case 17: {
                    if (!"layout/messages_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for messages_list_item is invalid. Received: ", tag));
                    }
                    return new MessagesListItemBindingImpl(view);
                }
                case 16: {
                    if (!"layout/messages_list_group_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for messages_list_group_item is invalid. Received: ", tag));
                    }
                    return new MessageItemRowBinding(view);
                }
                // Index 15: messages_list_fragment pairs with MessagesListScreenBinding.
                case 15: {
                    if (!"layout/messages_list_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for messages_list_fragment is invalid. Received: ", tag));
                    }
                    return new MessagesListScreenBinding(view);
                }
                // Index 14: message_thread_fragment pairs with MessagesThreadBinding2; thread
                // details (4), attachments (18) and members (19) each have their own binding.
                case 14: {
                    if (!"layout/message_thread_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for message_thread_fragment is invalid. Received: ", tag));
                    }
                    return new MessagesThreadBinding2(view);
                }
                // Index 13: message_options_bottom_sheet_dialog pairs with MessageActionsBinding,
                // while message_failed_bottom_sheet_dialog (11) pairs with ResendDeleteBinding.
                case 13: {
                    if (!"layout/message_options_bottom_sheet_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for message_options_bottom_sheet_dialog is invalid. Received: ", tag));
                    }
                    return new MessageActionsBinding(view);
                }
                // Index 12: message_image_attachment_list_item pairs with OptionsSentBinding; the
                // image item without the message_ prefix (7) uses AttachmentBindingImpl.
                case 12: {
                    if (!"layout/message_image_attachment_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for message_image_attachment_list_item is invalid. Received: ", tag));
                    }
                    return new OptionsSentBinding(view);
                }
                case 11: {
                    if (!"layout/message_failed_bottom_sheet_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for message_failed_bottom_sheet_dialog is invalid. Received: ", tag));
                    }
                    return new ResendDeleteBinding(view);
                }
                // Index 10: message_document_attachment_list_item pairs with MessageCardBinding,
                // and 9, the audio variant, pairs with AudioPlayerBindingImpl.
                case 10: {
                    if (!"layout/message_document_attachment_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for message_document_attachment_list_item is invalid. Received: ", tag));
                    }
                    return new MessageCardBinding(view);
                }
                case 9: {
                    if (!"layout/message_audio_attachment_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for message_audio_attachment_list_item is invalid. Received: ", tag));
                    }
                    return new AudioPlayerBindingImpl(view);
                }
                // Index 8: members_list_item pairs with RecipientBindingImpl, while
                // recipient_list_item (22) uses RecipientItemBinding.
                case 8: {
                    if (!"layout/members_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for members_list_item is invalid. Received: ", tag));
                    }
                    return new RecipientBindingImpl(view);
                }
                // Index 7: image_attachment_list_item pairs with AttachmentBindingImpl.
                case 7: {
                    if (!"layout/image_attachment_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for image_attachment_list_item is invalid. Received: ", tag));
                    }
                    return new AttachmentBindingImpl(view);
                }
                // Index 6: fragment_report_message pairs with ReportMessageBindingImpl.
                case 6: {
                    if (!"layout/fragment_report_message_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_report_message is invalid. Received: ", tag));
                    }
                    return new ReportMessageBindingImpl(view);
                }
                // Index 5: fragment_remove_message_flag_bottom_sheet_dialog pairs with
                // RemoveFlagBindingImpl.
                case 5: {
                    if (!"layout/fragment_remove_message_flag_bottom_sheet_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_remove_message_flag_bottom_sheet_dialog is invalid. Received: ", tag));
                    }
                    return new RemoveFlagBindingImpl(view);
                }
                // Index 4: fragment_message_details pairs with MessagesThreadDetailsBindingImpl.
                case 4: {
                    if (!"layout/fragment_message_details_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for fragment_message_details is invalid. Received: ", tag));
                    }
                    return new MessagesThreadDetailsBindingImpl(view);
                }
                // Index 3: document_attachment_list_item pairs with AttachmentItemBindingImpl, a
                // different class from the AttachmentItemBinding used for index 1.
                case 3: {
                    if (!"layout/document_attachment_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for document_attachment_list_item is invalid. Received: ", tag));
                    }
                    return new AttachmentItemBindingImpl(view);
                }
                // Index 2: attachments_list_item pairs with AttachmentDownloadItemBinding.
                case 2: {
                    if (!"layout/attachments_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for attachments_list_item is invalid. Received: ", tag));
                    }
                    return new AttachmentDownloadItemBinding(view);
                }
                // Index 1: attachment_options_bottom_sheet_dialog pairs with
                // AttachmentItemBinding.
                case 1: {
                    if (!"layout/attachment_options_bottom_sheet_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(HashUtils.concat("The tag for attachment_options_bottom_sheet_dialog is invalid. Received: ", tag));
                    }
                    return new AttachmentItemBinding(view);
                }
            }
        }
        // Reached only for ids not in layoutIds or an index without a case; the framework then
        // moves on to the mappers from collectDependencies.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] arrview, int n) {
        // No layout here has a multi-root binding, so the array form only enforces the tag rule on
        // the first view of a known layout and otherwise always returns null, including for an
        // empty array.
        if (arrview.length != 0 && layoutIds.get(n) > 0 && arrview[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String object) {
        // Null and unregistered tags both give 0, the value used elsewhere for an unknown layout.
        int n = 0;
        if (object == null) {
            return 0;
        }
        // A non-Integer value stored in this map would throw ClassCastException at this cast.
        Integer integer = (Integer) LayoutKeyMap.layoutKeys.get(object);
        if (integer != null) {
            n = integer;
        }
        return n;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No binding variables are looked up by name in this module.
        return null;
    }
}

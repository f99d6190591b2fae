/*
 * Turns each Resource emitted by a flow into updates on an AttachmentsDialogViewModel for one
 * attachment. The collector keeps the attachment and the view model. emit casts the emitted value
 * to Resource and hands it to handleResult. On success, handleResult appends the attachment to the
 * list from attachments.d() when that list is non-null, passes the attachment to
 * pendingAttachment.k, calls updateSelection and shows the success message. On error it shows the
 * error message. On any other state it sets loading to TRUE. Every value of kind runs the same
 * code in both methods.
 */
package app.attachments.dialog;

import com.branelor.attachments.AttachmentsDialogViewModel;
import com.branelor.attachments.provider.domain.Attachment;
import com.branelor.palmsc.R;

import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;

import kotlin.coroutines.Continuation;

import flows.FlowCollector;

import java.util.ArrayList;

import runtime.Unit;

public final class AttachmentsFlowCollector implements FlowCollector {
    public final Attachment attachment;
    /**
     * Selects a switch branch in emit and handleResult. Case 0 and default are identical, so any
     * index behaves the same.
     */
    public final int kind;
    public final AttachmentsDialogViewModel viewModel;

    public AttachmentsFlowCollector(AttachmentsDialogViewModel attachmentsDialogViewModel, Attachment attachment, int index) {
        this.kind = index;
        this.viewModel = attachmentsDialogViewModel;
        this.attachment = attachment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A value that is not a Resource fails this cast with ClassCastException before
                // any view model call.
                handleResult((Resource) obj, continuation);
                return Unit.INSTANCE;
            default:
                handleResult((Resource) obj, continuation);
                return Unit.INSTANCE;
        }
    }

    public final Object handleResult(Resource result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        Attachment attachment = this.attachment;
        AttachmentsDialogViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                // The three checks are separate ifs, not else-if. Only one can match, because the
                // third branch requires both flags to be false.
                boolean success = result instanceof SuccessState;
                if (success) {
                    result.getData();
                    ArrayList list = (ArrayList) viewModel.attachments.d();
                    // If d() returns null, the add is skipped, but the pending attachment, the
                    // selection update and the success message still run.
                    if (list != null) {
                        list.add(attachment);
                    }
                    viewModel.pendingAttachment.k(attachment);
                    // updateSelection receives the result of a second d() call, made after the
                    // add.
                    viewModel.updateSelection((ArrayList) viewModel.attachments.d());
                    viewModel.showSuccessMessage(R.string.success_message);
                }
                boolean error = result instanceof ErrorState;
                if (error) {
                    result.getData();
                    viewModel.showErrorMessage(R.string.error_message);
                }
                // Any Resource that is neither SuccessState nor ErrorState takes this branch, for
                // example an in-progress state. This is the only place in the class that touches
                // loading.
                if (!error && !success) {
                    result.getData();
                    viewModel.loading.i(Boolean.TRUE);
                }
                return unit;
            }
            default: {
                boolean success = result instanceof SuccessState;
                if (success) {
                    result.getData();
                    ArrayList list = (ArrayList) viewModel.attachments.d();
                    if (list != null) {
                        list.add(attachment);
                    }
                    viewModel.pendingAttachment.k(attachment);
                    viewModel.updateSelection((ArrayList) viewModel.attachments.d());
                    viewModel.showSuccessMessage(R.string.success_message);
                }
                boolean error = result instanceof ErrorState;
                if (error) {
                    result.getData();
                    viewModel.showErrorMessage(R.string.error_message);
                }
                if (!error && !success) {
                    result.getData();
                    viewModel.loading.i(Boolean.TRUE);
                }
                return unit;
            }
        }
    }
}

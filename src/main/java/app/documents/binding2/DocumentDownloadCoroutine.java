/*
 * Coroutine body for a DocumentPreviewFragment that runs to completion in one step: it fetches the
 * fragment's preview view model, launches a ViewStateUpdater on that model's scope, then returns
 * Unit without waiting for the launched job. invoke makes a fresh copy through create and runs it
 * straight away.
 */
package app.documents.binding2;

import com.branelor.materials.documents.ui.DocumentPreviewFragment;
import com.branelor.materials.documents.ui.DocumentPreviewViewModel;
import com.branelor.palmsc.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class DocumentDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentPreviewFragment fragment;

    public DocumentDownloadCoroutine(DocumentPreviewFragment documentPreviewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = documentPreviewFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DocumentDownloadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; no suspension point follows, so this is the body's
        // only check.
        ResultKt.throwOnFailure(result);
        DocumentPreviewFragment documentPreviewFragment = this.fragment;
        int flag = DocumentPreviewFragment.DEFAULT_FLAG;
        DocumentPreviewViewModel previewViewModel = documentPreviewFragment.getPreviewViewModel();
        // getClass() dereferences the view model, so a null one throws NullPointerException here.
        previewViewModel.getClass();
        // Launches on the scope derived from the view model with default context and start flags;
        // the updater carries the download string
        // resource.
        ViewStateUpdater updater = new ViewStateUpdater(previewViewModel, true, R.string.document_download, false);
        BuildersKt.launch(ViewModelKt.getViewModelScope(previewViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> updater.update(continuation));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // A first argument that is not a CoroutineScope fails the cast with ClassCastException.
        return ((DocumentDownloadCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

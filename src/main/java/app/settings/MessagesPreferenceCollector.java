/*
 * Copies a notification preference from a Resource into AuthRepository. invoke casts its argument
 * to Resource, create makes a new instance holding it, and invokeSuspend, which never suspends,
 * checks the Resource type. Only a SuccessState leads to a setNotificationService call; an
 * ErrorState or any other Resource makes no call to the repository.
 */
package app.settings;

import com.branelor.media.settings.ui.MessagesNotificationsViewModel;

import app.auth.api.AuthRepository;
import app.model2.NotificationService;
import app.prefs.CommonExtensionsKt;
import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class MessagesPreferenceCollector extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    /**
     * Set by create; invokeSuspend reads it back as the Resource to handle.
     */
    public Object value;
    public final MessagesNotificationsViewModel viewModel;

    public MessagesPreferenceCollector(MessagesNotificationsViewModel messagesNotificationsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = messagesNotificationsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance, keeping value separate per call.
        MessagesPreferenceCollector messagesPreferenceCollector= new MessagesPreferenceCollector(this.viewModel, continuation);
        messagesPreferenceCollector.value = obj;
        return messagesPreferenceCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.value;
        if (resource instanceof SuccessState) {
            com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO dto = (com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO) resource.getData();
            AuthRepository authRepository = this.viewModel.getAuthRepository();

            // A missing DTO, or a null service or channel, becomes an empty string, so
            // NotificationService always gets non-null text. For example, a DTO with service set
            // and channel null yields that service and "".
            String service = dto != null ? dto.getService() : null;
            if (service == null) {
                service = "";
            }
            String channel = dto != null ? dto.getChannel() : null;
            if (channel == null) {
                channel = "";
            }
            // enabled stays null when the DTO is absent and is passed through orFalse before use.
            Boolean enabled = dto != null ? dto.getEnabled() : null;
            authRepository.setNotificationService(new NotificationService(service, channel, CommonExtensionsKt.orFalse(enabled)));
        }
        if (resource instanceof ErrorState) {
            com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO dto2 = (com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO) resource.getData();
            ErrorState errorState = (ErrorState) resource;
        }
        if (!(resource instanceof ErrorState) && !(resource instanceof SuccessState)) {
            com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO dto3 = (com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO) resource.getData();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        // A non-Resource argument fails the cast with ClassCastException before any work is done;
        // a Resource runs to completion within this call.
        return ((MessagesPreferenceCollector) create((Resource) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

package app.state;

import chats.ChatIdHolder;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsStateHolder {
    /**
     * Starts with an empty list and a ChatIdHolder of -1, which stands for nothing seen yet.
     */
    public final MutableStateFlow itemsState = StateFlowKt.MutableStateFlow(Collections.emptyList());
    public final MutableStateFlow lastSeenState = StateFlowKt.MutableStateFlow(new ChatIdHolder(-1L));
    public boolean initialized;
}

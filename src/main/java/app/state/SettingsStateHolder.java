package app.state;

import ids.ChatIdHolder;

import kq.v_2;

import mt.z_2;

import pt.v1_2;

public final class SettingsStateHolder {
    /**
     * Starts with v_2.C as the list and a ChatIdHolder of -1, which stands for nothing seen yet.
     */
    public final v1_2 itemsState = z_2.a(v_2.C);
    public final v1_2 lastSeenState = z_2.a(new ChatIdHolder(-1L));
    public boolean initialized;
}

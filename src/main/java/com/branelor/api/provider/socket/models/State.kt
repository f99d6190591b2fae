package com.branelor.api.provider.socket.models

enum class State {
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED
}

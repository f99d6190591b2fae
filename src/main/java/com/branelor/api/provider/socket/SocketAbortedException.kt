package com.branelor.api.provider.socket

/**
 * Ends a socket's update stream when the socket was closed or dropped by the app.
 */
class SocketAbortedException : Exception("Socket aborted")

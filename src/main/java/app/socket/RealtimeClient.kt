package app.socket

typealias RealtimeClient = SessionCommandSender
typealias RealtimeWebSocketListener = SocketListener

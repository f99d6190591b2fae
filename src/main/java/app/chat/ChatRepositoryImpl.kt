package app.chat

import app.audio.DispatchersProvider
import app.chat.dao.ParticipantsDao
import app.network.NetworkMonitor
import app.rooms.wards.WardsRepository
import app.socket.CommandSocketFactory
import modules.AppModule
import y6.MessagesApi
import yd.ClassesViewModel

/** The chat repository the view-model component builds per call, on the chat host's messages API. */
class ChatRepositoryImpl(
    val api: MessagesApi,
    val participantsDao: ParticipantsDao,
    val appModule: AppModule,
    val classesRepository: ClassesViewModel,
    val roomsInfoRepository: WardsRepository,
    val networkMonitor: NetworkMonitor,
    val webSocketFactory: CommandSocketFactory,
    val dispatchersProvider: DispatchersProvider,
) {
    companion object
}

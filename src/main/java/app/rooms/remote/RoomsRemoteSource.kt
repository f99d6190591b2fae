package app.rooms.remote

/**
 * The rooms API source of WardsRepository; the wards and the user are mapped by ResponseMapper.
 */
class RoomsRemoteSource

package rooms

/** The rooms user and wards holder, as the behaviour view model names it. */
typealias RoomsInfoRepository = app.rooms.wards.WardsRepository

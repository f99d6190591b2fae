package mapper

/** Mapper the dining view model is given; the menus are mapped by the repository. */
class MenuItemDTOToMenuItemMapper

package gamesmodels

/**
 * A game of the games list; expanded tells whether its row shows the details.
 */
class Game {
    var expanded = false
}

/*
 * Disclaimer statement and mobile link text carried with each menus page.
 */
package app.menu2

data class Disclaimer(
    val fdaStatement: String,
    val mobileLinkText: String
)

/*
 * One page of notifications together with the total page count.
 */
package app.notifications2

data class Notifications(
    val notifications : List<app.notifications2.Notification>,
    val totalPages : Int)

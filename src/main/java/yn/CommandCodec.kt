package yn

/** The commands a socket sends on opening, one a line. */
object CommandCodec {
    @JvmStatic
    fun encode(commands: String): List<String> = commands.lines().filter { it.isNotEmpty() }
}

package app.callbacks

// Handles a message for the store: a read loads the value unless data is already there,
// any other message is handed to handleArgs.
public suspend fun HttpClient.ReadStateCollector(binding: BaseBinding) {
    when (binding) {
        is PendingRead -> {
            when (val value = stateFlow.value) {
                is ErrorState -> Unit
                is BaseStreamsBinding -> if (value === binding.lastState) awaitValue()
                IdleState -> awaitValue()
                is FinalState -> error("Can't read in final state.")
            }
        }
        is MessagesListArgs -> handleArgs(binding)
    }
}

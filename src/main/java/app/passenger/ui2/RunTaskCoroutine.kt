package app.passenger.ui2

class RunTaskCoroutine(val service: W.a4_2, val input: String) {
    suspend fun run() {
        // Passes the stored service and input through unchanged and returns nothing.
        W.a4_2.b(this.service, this.input)
    }

}

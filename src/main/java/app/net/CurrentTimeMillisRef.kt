/*
 * Exposes the system wall-clock time in milliseconds as a callable function.
 */
package app.net

object CurrentTimeMillisRef : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}

/*
 * Exception carrying an AuthErrorMessage code, whose default message becomes the message.
 */
package app.ride

class AuthException(val code: AuthErrorMessage, cause: Throwable? = null) :
    Exception(code.defaultMessage, cause)

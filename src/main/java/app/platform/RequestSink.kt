package app.platform

import app.text.IdRequest

/** Where a promo's code is handed when its row is tapped (LocationUpdateTask's promo kind). */
interface RequestSink {
    fun send(request: IdRequest)
}

/** The promo list's code sharer, which LocationUpdateTask hands the code to as a RequestSink. */
interface InviteSender : RequestSink

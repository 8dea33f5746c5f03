package notices

import android.content.Context
import android.widget.Toast
import com.toptaxi.passenger.R

/** Told when the driver can't be called: no number, or the driver is no longer on the way. */
object CallUnavailableNotice {
    fun show(context: Context) = Toast.makeText(context, context.getString(R.string.passenger_call_unavailable), Toast.LENGTH_SHORT).show()
}

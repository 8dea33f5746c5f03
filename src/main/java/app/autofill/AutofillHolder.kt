package app.autofill

import android.graphics.Rect
import android.view.View

/**
 * Compose's autofill request state as ListItemRenderer's last kind reads it: the host view, the
 * platform's autofill service and one bounds rect reused for each request.
 */
class AutofillHolder(val view: View, val platformManager: PlatformManager) {
    val rect = Rect()

    class PlatformManager(val manager: Any?)
}

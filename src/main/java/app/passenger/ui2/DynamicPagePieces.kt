package app.passenger.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.payment.ActionRouter
import app.ride.DynamicPageRepository
import app.ride.ProfilePhotoUploader
import app.ride.RideRepository
import app.ride.UserRepository
import com.seltetix.core.models.DynamicPage
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.RideType
import kotlinx.coroutines.CoroutineScope

// What the first commit's dynamic page list and its photo and payment-method lambdas
// (ScreenLambda2.kt) call and no file declares, written from their names and DynamicPageContent.

/** A dynamic page's block at the row's index, as DynamicPageContent draws it: a block with a target opens it. */
class DynamicBlockContent(private val context: Context, private val pageState: MutableState<DynamicPage?>, private val callback: (Any?) -> Unit) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val block = pageState.value?.blocks?.getOrNull(index) ?: return
        val content = block.content
        val open = if (content.target.isNullOrBlank()) null else { { ActionRouter.route(context, callback, content.actionType, content.target) } }
        ActionRouter.renderStyledBlock(content, block.style, open)
    }
}

/** The block renderer of the dynamic page's rows (ScreenLambda2); the page's states are shared by every row. */
@Suppress("UNUSED_PARAMETER")
fun ScreenContentLambda(
    scope: CoroutineScope, repository: DynamicPageRepository, pageState: MutableState<DynamicPage?>, selectedState: MutableState<Any?>,
    visibleState: MutableState<Boolean>, context: Context, itemState: SnapshotStateMap<*, *>, callback: (Any?) -> Unit,
) = DynamicBlockContent(context, pageState, callback)

/** The dynamic page's trailing item while its form shows: room under the last block. */
object EmptyContent {
    val content: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(80.dp)) }
}

/**
 * A picked profile photo (PhotoPickedLambda): uploaded for [userId], recorded as the pending
 * profile image and shown ([photoState]); [uploadingState] while it runs, [errorState] on failure.
 */
class ProfilePhotoUploadCoroutine(
    private val uploader: ProfilePhotoUploader, private val context: Context, private val userId: String, private val uri: Uri,
    private val userRepository: UserRepository, private val photoState: MutableState<Any?>, private val uploadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) {
    suspend fun run() {
        uploadingState.value = true
        errorState.value = null
        try {
            val url = uploader.uploadProfilePhoto(context, userId, uri)
            userRepository.updatePhotoUrl(userId, url)
            photoState.value = url
        } catch (e: Exception) {
            errorState.value = e.message
        } finally {
            uploadingState.value = false
        }
    }
}

/** The payment methods saved for [userId] (PaymentMethodAddedLambda): startPaymentRequest under the name it calls. */
fun updatePaymentMethods(
    userId: String, scope: CoroutineScope, savingState: MutableState<Boolean>, errorState: MutableState<String?>,
    userRepository: UserRepository, rideRepository: RideRepository, methodsState: MutableState<List<PaymentMethod>>, list: List<PaymentMethod>,
) = startPaymentRequest(userId, scope, savingState, errorState, userRepository, rideRepository, methodsState, ArrayList(list))

/**
 * RideTypeItem as a list's item content (RideDetailsContent4 hands it to items with the row's
 * index), its callbacks untyped and its pickup-mode and vehicle-group states held as MutableState<Any?>.
 */
@Suppress("UNCHECKED_CAST")
fun RideTypeItem(
    rideTypes: List<RideType>, isGrouped: Boolean, isPickupSource: Boolean, defaultCategory: RideKind, showOther: Boolean,
    selectedName: String, highlightedName: String, priceFactor: Double?, seatCount: Int?, isOptionalSelected: Boolean, fareLimit: Double,
    onSelectChange: (Any?) -> Unit, onTypeClick: (Any?) -> Unit, pickupModeState: MutableState<Any?>, vehicleKindState: MutableState<Any?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    RideTypeItem(
        rideTypes, index, isGrouped, isPickupSource, defaultCategory, showOther, selectedName, highlightedName, priceFactor, seatCount,
        isOptionalSelected, fareLimit, onSelectChange, onTypeClick, pickupModeState as MutableState<PickupKind>, vehicleKindState as MutableState<VehicleGroup>,
    )
}

/*
 * Holds callback classes for one screen's actions. ScreenLambda2 fills a lazy list with one
 * ScreenContentLambda row per block of the current dynamic page, plus a trailing item when
 * visibleState is true. PhotoPickedLambda launches a profile photo upload for a picked image.
 * PaymentMethodAddedLambda merges a new payment method into the current list, passes the result to
 * updatePaymentMethods and hides the dialog.
 */
package app.passenger.ui2

import android.content.Context
import android.net.Uri

import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.Ride

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class ScreenLambda2(
    private val scope: CoroutineScope,
    private val repository: app.ride.DynamicPageRepository,
    private val pageState: MutableState<com.seltetix.core.models.DynamicPage?>,
    private val selectedState: MutableState<Any?>,
    private val visibleState: MutableState<Boolean>,
    private val context: android.content.Context,
    private val itemState: SnapshotStateMap<*, *>,
    private val callback: (Any?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val lazyList = p1
        // pageState must hold a page whenever the list is built, because a null page throws here.
        val currentPage = pageState.value!!
        // Each row gets its own ScreenContentLambda built with the same shared states and
        // callback, and is invoked with its block index.
        lazyList.items(count = currentPage.blocks.size) { index ->
            ScreenContentLambda(
                scope,
                repository,
                pageState,
                selectedState,
                visibleState,
                context,
                itemState,
                callback
            ).invoke(this, index)
        }
        if (visibleState.value) {
            lazyList.item(content = EmptyContent.content)
        }
    }
}

internal class PhotoPickedLambda(
    private val userId: String?,
    private val scope: CoroutineScope,
    private val uploader: app.ride.ProfilePhotoUploader,
    private val context: Context,
    private val userRepository: app.ride.UserRepository,
    private val photoState: MutableState<Any?>,
    private val uploadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>
) : Function1<Uri?, Unit> {
    override fun invoke(p1: Uri?) {
        // A cancelled pick (null Uri) and a missing user id both return before launching, so no
        // upload starts.
        val uri = p1 ?: return
        val id = userId ?: return
        scope.launch {
            ProfilePhotoUploadCoroutine(
                uploader,
                context,
                id,
                uri,
                userRepository,
                photoState,
                uploadingState,
                errorState
            ).run()
        }
    }
}

internal class PaymentMethodAddedLambda(
    private val scope: CoroutineScope,
    private val rideRepository: app.ride.RideRepository,
    private val userRepository: app.ride.UserRepository,
    private val methodsState: MutableState<List<PaymentMethod>>,
    private val savingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val dialogVisible: MutableState<Boolean>,
    private val userId: String
) : Function1<PaymentMethod, Unit> {
    override fun invoke(p1: PaymentMethod) {
        val newMethod = p1
        // The new method is only appended as is when it is not default and the list already has
        // methods; otherwise it is made the single default. For example, with [A default], adding
        // non-default B gives [A default, B], while adding default B gives [A not default, B
        // default]. Adding any method to an empty list makes it default.
        val list = if (!newMethod.isDefault && methodsState.value.isNotEmpty()) {
            methodsState.value + newMethod
        } else {
            // The added method becomes the only default one.
            methodsState.value.map { it.copy(isDefault = false) } + newMethod.copy(isDefault = true)
        }
        // The whole merged list goes to updatePaymentMethods, and the dialog is hidden as soon as
        // that call returns.
        updatePaymentMethods(userId, scope, savingState, errorState, userRepository, rideRepository, methodsState, list)
        dialogVisible.value = false
    }
}

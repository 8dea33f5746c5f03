package app.ride

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

// What DispatchLambda names in its own package and no file declares.

/** The sign-in flow a phone check runs for (DispatchLambda kind 0 logs it): AuthMode. */
typealias OtpFlow = AuthMode

/** The flow's name as the OTP logs write it: its wire value. */
fun AuthMode.flowName(): String = wireValue

/** A phone check's failure as the caller sees it (DispatchLambda kind 0): mapAuthException's. */
fun AuthRepository.mapLookupError(error: Exception): Exception = AuthRepository.mapAuthException(error)

/** Where a shipment is cancelled (DispatchLambda kind 11 hands SubmitInputLambda the repository): LogisticsRepository. */
typealias TripRepository = LogisticsRepository

/** Lets a LazyGridScope take a ComposableLambda holder as its items' content (DispatchLambda kind 3). */
fun LazyGridScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key, span, contentType) { itemContent.invoke(this, it, currentComposer, 0) }

/*
 * One class backs two different Compose content lambdas, and the constructor that built it decides
 * which one. The second constructor yields a delete-confirmation button whose tap runs a
 * remembered RideActionTask. The first yields the payment methods column. Several fields are typed
 * Any and hold values of different types depending on the constructor, so invoke casts them back
 * according to variant. The MutableState holders are shared with the caller, so writes to loading,
 * methods, the add-sheet flag or the error text trigger recomposition here.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ButtonUi
import com.seltetix.core.models.PaymentMethod
import app.passenger.profile.ButtonVariant
import app.passenger.profile.CardVariant
import app.ride.AuthRepository
import app.ride.RideRepository
import app.ride.RideScreenLambda
import app.ride.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import com.toptaxi.passenger.R

/**
 * Composes either the delete confirmation button or the payment methods section with its add action,
 * methods list and error text.
 */
internal class PaymentMethodsContent : Function2<Composer, Int, Unit> {
  /**
   * Set to 0 by the AuthRepository constructor and to 1 by the RideRepository constructor. The
   * casts in invoke are only valid for the variant that filled the Any fields.
   */
  private val variant: Int
  private val userId: String
  private val scope: CoroutineScope
  private val showAddSheet: MutableState<Boolean>
  private val isLoading: MutableState<Boolean>
  private val methods: MutableState<List<PaymentMethod>>
  /**
   * With variant 1 these hold a UserRepository, a RideRepository and a MutableState<String?>. With
   * variant 0 they hold a String, an AuthRepository and a Function0<Unit>. Reading them with the
   * other variant's cast throws ClassCastException.
   */
  private val extra: Any
  private val viewModel: Any
  private val errorMessage: Any

  /**
   * Builds the payment methods list form, variant 1.
   */
  constructor(
    scope: CoroutineScope,
    viewModel: RideRepository,
    extra: UserRepository,
    showAddSheet: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    methods: MutableState<List<PaymentMethod>>,
    errorMessage: MutableState<String?>,
    userId: String,
  ) {
    this.variant = 1
    this.userId = userId
    this.scope = scope
    this.extra = extra
    this.viewModel = viewModel
    this.showAddSheet = showAddSheet
    this.isLoading = isLoading
    this.methods = methods
    this.errorMessage = errorMessage
  }

  /**
   * Builds the delete-confirmation form, variant 0. Here the errorMessage parameter is a callback
   * that later becomes onSuccess, and extra carries the error text.
   */
  constructor(
    userId: String,
    scope: CoroutineScope,
    viewModel: AuthRepository,
    errorMessage: Function0<Unit>,
    extra: String,
    showAddSheet: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    methods: MutableState<List<PaymentMethod>>,
  ) {
    this.variant = 0
    this.userId = userId
    this.scope = scope
    this.viewModel = viewModel
    this.errorMessage = errorMessage
    this.extra = extra
    this.showAddSheet = showAddSheet
    this.isLoading = isLoading
    this.methods = methods
  }

  override fun invoke(`$composer`: Composer, `$changed`: Int) = drawIn(`$composer`, -1_338) {
    when (variant) {
      0 -> {
        val text = stringResource(id = R.string.passenger_profile_delete_confirm)
        // The task is remembered across recompositions and rebuilt only when userId, scope,
        // viewModel, errorMessage or extra changes; the state holders are not keys. It receives
        // the Function0 as onSuccess and the String as its errorMessage.
        val onClick = remember(userId, scope, viewModel, errorMessage, extra) {
          RideActionTask(
              userId = userId,
              scope = scope,
              showAddSheet = showAddSheet,
              isLoading = isLoading,
              paymentRepository = viewModel as AuthRepository,
              onSuccess = errorMessage as Function0<Unit>,
              errorMessage = extra as String,
              methods = methods,
              variant = 6
            )
        }
        // A fixed 42dp primary button drawn in the theme's error and onError colors.
        ButtonUi.Button(
            text = text,
            onClick = onClick,
            variant = ButtonVariant.Primary,
            height = 42.dp,
            containerColor = MaterialTheme.colorScheme.error,
            contentColor = MaterialTheme.colorScheme.onError
          )
      }

      else -> {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
          ) {
          // Remembered with no keys, so this lambda is created once for this call site and keeps
          // the first showAddSheet holder it saw.
          val onAdd = remember { PaymentActionLambda(16, showAddSheet) }
          ActionButton(onClick = onAdd)
          val loading = isLoading.value
          val currentMethods = methods.value
          // The loading message appears only while no methods are cached. For example,
          // loading=true with 2 methods falls through to the list branch, so a reload keeps the
          // list visible.
          if (loading && currentMethods.isEmpty()) {
            ButtonUi.Message(
                title = stringResource(id = R.string.common_loading),
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                subtitle = stringResource(id = R.string.passenger_payment_methods_add_method)
              )
          } else if (currentMethods.isEmpty()) {
            // Empty and not loading: a subtle card with shared static content.
            ButtonUi.Card(
                modifier = Modifier.fillMaxWidth(),
                variant = CardVariant.Subtle,
                content = ComposableSingletons1.emptyCardContent
              )
          } else {
            // Remembered and keyed on userId, scope, extra and viewModel. It receives the methods,
            // loading and error holders along with both repositories.
            val listContent = remember(userId, scope, extra, viewModel) {
              RideScreenLambda(
                methods,
                userId,
                scope,
                extra as UserRepository,
                viewModel as RideRepository,
                isLoading,
                errorMessage as MutableState<String?>
              )
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = listContent
              )
          }
          // The error is read after the three branches, so it appears below whichever one is
          // shown; null hides it.
          val error = (errorMessage as MutableState<String?>).value
          if (error != null) {
            Text(
                text = error,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
              )
          }
        }
      }
    }
  }
}

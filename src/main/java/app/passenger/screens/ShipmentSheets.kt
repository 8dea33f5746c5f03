package app.passenger.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import app.passenger.theme.LocalPassengerPalette
import app.passenger.ui2.submitStarsEffect
import app.ride.LogisticsRepository
import app.ride.RideChatRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.snapshots
import com.toptaxi.passenger.R
import kotlinx.coroutines.launch

/**
 * The chat of [chatId] (a shipment's is "shipment_" and its id) over the tracking screen: the
 * messages of rideChats/[chatId] and a field to send one (RideChatRepository).
 */
@Composable
fun ModalSheet2(chatId: String, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val userId = remember { FirebaseAuth.getInstance().currentUser?.uid.orEmpty() }
    val messages = remember { mutableStateOf<List<Map<*, *>>>(emptyList()) }
    val draft = remember { mutableStateOf("") }
    LaunchedEffect(chatId) {
        FirebaseFirestore.getInstance().collection("rideChats").document(chatId).snapshots().collect { snap ->
            messages.value = (snap.get("messages") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        }
    }
    BackHandler(onBack = onDismiss)
    val palette = LocalPassengerPalette.current
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.passenger_chat_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close)) }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            items(messages.value) { message ->
                val mine = message["senderId"] == userId
                Text(
                    message["text"]?.toString().orEmpty(), Modifier.fillMaxWidth(),
                    color = if (mine) palette.primary else palette.textPrimary,
                    textAlign = if (mine) androidx.compose.ui.text.style.TextAlign.End else androidx.compose.ui.text.style.TextAlign.Start,
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(draft.value, { draft.value = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.passenger_chat_message_placeholder)) })
            TextButton(onClick = {
                val text = draft.value
                draft.value = ""
                scope.launch { runCatching { RideChatRepository().sendMessage(chatId, userId, text, "") } }
            }) { Text(stringResource(R.string.passenger_chat_send)) }
        }
    }
}

/**
 * The rating of a closed shipment: its stars and an optional comment, stored on the shipment
 * (submitStarsEffect); [onDone] follows, as it does when the user declines.
 */
@Composable
fun RouteNavigationRow(shipmentId: String, onDone: () -> Unit) {
    val scope = rememberCoroutineScope()
    val stars = remember { mutableStateOf(0) }
    val comment = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.passenger_rating_subtitle), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
        StarRow(stars)
        OutlinedTextField(comment.value, { comment.value = it }, Modifier.fillMaxWidth())
        Button(onClick = { scope.launch(block = submitStarsEffect(onDone, comment, LogisticsRepository(), shipmentId, stars)) }, enabled = stars.value > 0) {
            Text(stringResource(R.string.common_send))
        }
        TextButton(onClick = onDone) { Text(stringResource(R.string.passenger_rating_no_thanks)) }
    }
}

@Composable
fun StarRow(stars: MutableState<Int>) {
    Row {
        for (star in 1..5) {
            IconButton(onClick = { stars.value = star }) {
                Icon(Icons.Filled.Star, "$star", tint = if (star <= stars.value) LocalPassengerPalette.current.warning else LocalPassengerPalette.current.textTertiary)
            }
        }
    }
}

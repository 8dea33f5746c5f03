package app.passenger.ui2

import RideLayout.ModalSheet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.ride.PromoRepository
import com.seltetix.core.models.Promo
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.firebase.FirestoreProvider
import app.passenger.theme.LocalPassengerPalette
import app.payment.ActionRouter
import app.ride.PricingSyncRepository
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.SupportInboxSummary
import com.seltetix.core.models.SupportMessage
import components.SupportInboxSummaryRow
import com.toptaxi.passenger.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/** The support chat's destination (support/chat) as the graph names it. */
object SupportComposables {
    /** A support message in the conversation, as ScreenContentRouter 5 restarts it: the message row. */
    @JvmStatic
    @Composable
    fun supportMessageItem(message: SupportMessage) = renderMessage(message)

    @JvmStatic
    @Composable
    fun renderScreen(onBack: () -> Unit) = app.passenger.ui2.renderScreen(onBack)

    /** The "TOP" badge (RideTypeSectionContent's other kind). */
    @JvmStatic
    @Composable
    fun renderTopLabel(size: Int = 36) = app.passenger.ui2.renderTopLabel(size)
}

/** A support message's text inside its bubble: white on the user's green, the surface's text colour otherwise. */
@Composable
fun SupportMessageContent(message: SupportMessage, isUser: Boolean) {
    Text(
        message.text,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        color = if (isUser) Color.White else MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** The about page's two cards (ScreenContent2's about content): the app and how to reach it. */
object AboutCardContent {
    val UpperCard = PassengerScreenLambdas.aboutCard
    val LowerCard = PassengerScreenLambdas.contactCard
}

/** The palette's accent, as the screens' icons and links read it. */
@Composable
fun accentColor(): Color = LocalPassengerPalette.current.accent

@Composable
fun iconColor(): Color = LocalPassengerPalette.current.iconTint

@Composable
fun hintColor(): Color = LocalPassengerPalette.current.textHint

/**
 * The AI assistant (support/ai): the conversation with its welcome while empty, and the question
 * field; each question goes to the chatWithSupport callable through SupportChatRequest, which adds
 * the answer and keeps the history it sends along. The bar shows "Typing…" while an answer is due.
 */
@Composable
fun AiChatScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val messages = remember { mutableStateListOf<AiMessage>() }
    val history = remember { mutableListOf<AiHistoryTurn>() }
    val draft = remember { mutableStateOf("") }
    val typing = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val dateFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val emptyReply = stringResource(R.string.ai_chat_empty_reply)
    val failed = stringResource(R.string.ai_chat_error)
    val send = {
        val question = draft.value.trim()
        if (question.isNotEmpty() && !typing.value) {
            messages.add(AiMessage(question, true, dateFormat.format(Date())))
            draft.value = ""
            error.value = null
            typing.value = true
            // guess: the context names the asking app.
            scope.launch(
                block = SupportChatRequest(
                    history, question, "passenger", FirestoreProvider.functions.value, emptyReply, dateFormat, messages,
                    { error.value = it }, failed, { typing.value = it },
                ),
            )
        }
    }
    Scaffold(
        topBar = {
            ActionRouter.TopBar(stringResource(R.string.ai_chat_title), onBack) {
                Text(
                    stringResource(if (typing.value) R.string.ai_chat_typing else R.string.ai_chat_online),
                    Modifier.padding(end = 12.dp),
                    color = if (typing.value) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(
                Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                if (messages.isEmpty()) {
                    item {
                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(stringResource(R.string.ai_chat_welcome_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
                            Text(stringResource(R.string.ai_chat_welcome_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
                items(messages) { message -> AiMessageBubble(message) }
            }
            error.value?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(draft.value, { draft.value = it }, Modifier.weight(1f), placeholder = { ScreenContent2.AiChatPlaceholder() })
                IconButton(send, enabled = draft.value.isNotBlank() && !typing.value) { ScreenContent2.SendIconButton() }
            }
        }
    }
}

/** One message of the assistant's conversation: the user's on the right in the primary colour. */
@Composable
private fun AiMessageBubble(message: AiMessage) {
    Box(Modifier.fillMaxWidth(), contentAlignment = if (message.isUser) Alignment.CenterEnd else Alignment.CenterStart) {
        Surface(
            shape = RoundedCornerShape(14.dp),
            color = if (message.isUser) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(message.text, color = if (message.isUser) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface)
                Text(message.time, style = MaterialTheme.typography.labelSmall, color = if (message.isUser) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * The conversations (conversations): the support conversation with its last message and unread
 * count, which opens the support chat. Ride chats open through [onOpenChat] from the ride screens
 * (their chat route comes with the active ride).
 */
@Composable
fun ConversationsScreen(onBack: () -> Unit, onOpenSupport: () -> Unit, onOpenChat: (Any?) -> Unit) {
    val userId = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
    val summary = remember(userId) { PricingSyncRepository().inboxSummary(userId) }.collectAsState(null).value as SupportInboxSummary?
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_conversations_title), onBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            SupportInboxSummaryRow(summary, onOpenSupport)
        }
    }
}

/**
 * The FAQ (support/faq): the frequent questions with their answers, laid out by the first
 * commit's FAQ section (TripContentRenderer.FaqListItem).
 */
@Composable
fun FaqScreen(onBack: () -> Unit) {
    val questions = stringArrayResource(R.array.passenger_faq_questions)
    val answers = stringArrayResource(R.array.passenger_faq_answers)
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_faq_title), onBack) }) { padding ->
        Box(Modifier.padding(padding)) { TripContentRenderer.FaqListItem(questions.zip(answers)).Render() }
    }
}

/**
 * The promos (promos): the active promos (PromoRepository) with their discount and expiry; a
 * promo's copy puts its code on the clipboard (the first commit's promo item copies it so).
 */
@Composable
fun PromosScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val promos = remember { mutableStateOf<List<Promo>?>(null) }
    LaunchedEffect(Unit) { promos.value = runCatching { PromoRepository().loadPromos() }.getOrDefault(emptyList()) }
    Scaffold(topBar = { ActionRouter.TopBar(stringResource(R.string.passenger_promos_title), onBack) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item { Text(stringResource(R.string.passenger_promos_list_title), style = MaterialTheme.typography.titleMedium) }
            val list = promos.value.orEmpty()
            if (promos.value != null && list.isEmpty()) {
                item { Text(stringResource(R.string.passenger_promos_empty_title), color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            items(list) { promo ->
                Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), tonalElevation = 2.dp) {
                    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(promo.code, fontWeight = FontWeight.Bold)
                            Text(
                                if (promo.isFixedAmount) "${promo.fixedAmountValue.toInt()} ${stringResource(R.string.passenger_fd_currency_iqd)}"
                                else stringResource(R.string.passenger_promos_discount_value, promo.percentValue.toInt()),
                                color = MaterialTheme.colorScheme.primary,
                            )
                            promo.expiresAt?.let {
                                Text(
                                    stringResource(R.string.passenger_promos_expires_label, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)),
                                    style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                        TextButton({
                            val clipboard = context.getSystemService(ClipboardManager::class.java)
                            clipboard?.setPrimaryClip(ClipData.newPlainText(promo.code, promo.code))
                            Toast.makeText(context, context.getString(R.string.passenger_promos_copied), Toast.LENGTH_SHORT).show()
                        }) { Text(stringResource(R.string.passenger_promos_copy)) }
                    }
                }
            }
        }
    }
}

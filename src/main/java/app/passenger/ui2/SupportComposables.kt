/*
 * Draws a support chat screen with Compose. renderScreen creates a PricingSyncRepository, starts
 * loading its messages once, and collects the messages flow into a scrolling list. Each entry is
 * drawn by renderMessage, which uses renderTopLabel as the avatar for messages not sent by the
 * user. Sending copies the typed text, clears the field, and posts the copy through the repository
 * in a coroutine tied to the screen's composition.
 */
package app.passenger.ui2

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ride.PricingSyncRepository
import com.seltetix.core.models.SupportMessage
import kotlinx.coroutines.launch

const val defaultIndex = 0

/**
 * Shared accent colour: the user's bubbles, the avatar circle, admin sender names and the send
 * button all use it.
 */
val bubbleColor = Color(0xFF22A85B)

@Composable
fun renderTopLabel(size: Int = 36) {
    // Clipping to a circle before drawing the background makes the rectangular fill appear round.
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(bubbleColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Font size scales with the circle; the default size of 36 gives 10.8 sp.
        Text(
            text = "TOP",
            color = Color.White,
            fontSize = (size * 0.3f).sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Lays out one message as a row, aligned right for the user and left otherwise. An optional sender
 * name sits above the bubble and a relative timestamp below it.
 */
@Composable
fun renderMessage(message: SupportMessage) {
    val isUser = message.isUser
    val isAdmin = message.isAdmin

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start
    ) {
        // Only non-user messages get the avatar and the 8 dp gap before the bubble.
        if (!isUser) {
            renderTopLabel()
            Spacer(modifier = Modifier.width(8.dp))
        }

        Column(
            horizontalAlignment = if (isUser) Alignment.End else Alignment.Start
        ) {
            // A null senderName makes this comparison null, which is not false. So the name shows
            // only for admin messages with a non-blank name, and the !! below runs only after that
            // non-null check.
            if (isAdmin && message.senderName?.isBlank() == false) {
                Text(
                    text = message.senderName!!,
                    color = bubbleColor,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // User bubbles are filled with the accent colour and drawn flat; other bubbles use the
            // surface colour with 2 dp of tonal elevation.
            val backgroundColor = if (isUser) bubbleColor else MaterialTheme.colorScheme.surface

            Surface(
                color = backgroundColor,
                tonalElevation = if (isUser) 0.dp else 2.dp,
                shape = MaterialTheme.shapes.medium
            ) {
                SupportMessageContent(
                    message = message,
                    isUser = isUser
                )
            }

            // The label is measured against the clock at composition time with minute granularity,
            // so it only changes when this composable recomposes. Messages without createdAt show
            // no time.
            message.createdAt?.let { date ->
                Text(
                    text = android.text.format.DateUtils.getRelativeTimeSpanString(
                        date.time,
                        System.currentTimeMillis(),
                        android.text.format.DateUtils.MINUTE_IN_MILLIS,
                        android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE
                    ).toString(),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.W500
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // remember keeps one repository for as long as this screen stays in composition, so
    // recomposition does not create a new one.
    val repo = remember { PricingSyncRepository() }
    // The list stays empty until the flow emits.
    val messages by repo.messages.collectAsState(initial = emptyList())
    val listState = rememberLazyListState()
    var text by remember { mutableStateOf("") }

    // Keyed on Unit, so the initial load runs once when the screen enters composition and is
    // cancelled if the screen leaves.
    LaunchedEffect(Unit) {
        repo.loadMessages()
    }

    // Keep the newest message in view
    LaunchedEffect(messages.size) {
        // The guard avoids index -1 on an empty list; with 5 messages it scrolls to index 4.
        // Because the key is the size, changes that keep the count the same do not trigger a
        // scroll.
        if (messages.isNotEmpty()) {
            listState.animateScrollToItem(messages.size - 1)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
        ) {
            // weight(1f) gives the list all the height left after the input row, which keeps the
            // row at the bottom.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background),
                contentPadding = PaddingValues(16.dp)
            ) {
                items(messages) { msg ->
                    renderMessage(msg)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(bottom = 8.dp, top = 8.dp, start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed at 56 dp to match the square send button beside it.
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp),
                    placeholder = { Text("Type a message") },
                    shape = RoundedCornerShape(16.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surface,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surface
                    )
                )
                Spacer(modifier = Modifier.width(12.dp))
                Surface(
                    onClick = {
                        if (text.isNotEmpty()) {
                            // The value is copied because text is set to empty just after this.
                            // The coroutine sends the copy and can restore it.
                            val body = text
                            scope.launch { runCatching { repo.sendMessage(body) }.onFailure { if (text.isEmpty()) text = body } }
                            // The field clears at once, before the send finishes; a failed send
                            // puts the text back if the field is still empty.
                            text = ""
                        }
                    },
                    shape = RoundedCornerShape(12.dp),
                    color = bubbleColor,
                    modifier = Modifier.size(56.dp)
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(Icons.AutoMirrored.Filled.Send, "Send", tint = Color.White)
                    }
                }
            }
        }
    }
}

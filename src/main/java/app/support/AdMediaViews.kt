package app.support

import android.content.Context
import android.graphics.Matrix
import android.view.TextureView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Ad
import kotlin.math.max

/**
 * The app's own members that R8 merged into the library copies of app/support/ClockUtils.kt: the ad
 * media view with its mute button and video crop, and the phone digits code.
 */
object AdMediaViews {
    /** Last four digits of the signed-in user's phone number, or a random four-digit code. */
    fun lastFourPhoneDigits(): String {
        // Only digits are kept, so "+1 (555) 123-4567" gives "4567". Fewer than four digits,
        // including no signed-in user, gives a random code zero-padded to four characters.
        val phone = FirebaseAuth.getInstance().currentUser?.phoneNumber ?: ""
        val digits = phone.filter { it.isDigit() }
        return if (digits.length >= 4) {
            digits.takeLast(4)
        } else {
            String.format("%04d", (0..9999).random())
        }
    }

    /** Shows the ad's video (looping, with an optional mute toggle) or falls back to its image. */
    @Composable
    fun AdMedia(
        ad: Ad?,
        modifier: Modifier,
        backgroundColor: Color = Color.Transparent,
        contentScale: ContentScale = ContentScale.Crop,
        autoPlay: Boolean = true,
        showMuteButton: Boolean = true,
        source: String? = null,
    ) {
        val videoUrl = ad?.videoUrl?.takeIf { it.isNotBlank() }
        val imageUrl = ad?.imageUrl?.takeIf { it.isNotBlank() }
        // This is reset whenever the URL changes, so a failure of one video does not hide the next
        // one.
        val videoFailed = remember(videoUrl) { mutableStateOf(false) }
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // This also clears the failure flag when the ad id, the image URL or autoPlay changes.
        LaunchedEffect(ad?.id, videoUrl, imageUrl, autoPlay) {
            videoFailed.value = false
        }
        if (autoPlay && videoUrl != null && !videoFailed.value) {
            // Mute preference shared by all ad videos.
            val muteState = y4.a_2.c ?: mutableStateOf(
                context.applicationContext.getSharedPreferences("seltetix_ad_media", Context.MODE_PRIVATE)
                    .getBoolean("ads.videoMuted", true)
            ).also { y4.a_2.c = it }
            val muted = muteState.value
            val videoDimensions = remember(videoUrl) { mutableStateOf(Pair(0, 0)) }
            // The player is keyed on videoUrl, so a new URL builds a new player. The
            // DisposableEffect keyed on player then releases the old one.
            val player = remember(videoUrl) {
                ExoPlayer.Builder(context).build().apply {
                    repeatMode = Player.REPEAT_MODE_ALL
                    // The player starts paused unless the screen is at least STARTED. When the
                    // observer is added, LifecycleRegistry replays ON_START for an already started
                    // owner, so play() still runs.
                    playWhenReady = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                    setMediaItem(MediaItem.fromUri(videoUrl))
                    prepare()
                }
            }
            // Muting sets the volume to 0 rather than stopping playback, so toggling the button
            // resumes sound without seeking.
            LaunchedEffect(player, muted) {
                player.volume = if (muted) 0f else 1f
            }
            DisposableEffect(player, lifecycleOwner) {
                val listener = object : Player.Listener {
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        videoDimensions.value = Pair(videoSize.width, videoSize.height)
                    }

                    // Setting the flag switches this composable to the image branch below.
                    override fun onPlayerError(error: PlaybackException) {
                        videoFailed.value = true
                    }
                }
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> player.play()
                        Lifecycle.Event.ON_STOP -> player.pause()
                        else -> Unit
                    }
                }
                player.addListener(listener)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The observer and listener are removed before release, so no callback reaches a
                // released player.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                    player.removeListener(listener)
                    player.release()
                }
            }
            Box(modifier = modifier.background(backgroundColor)) {
                AndroidView(
                    factory = { viewContext ->
                        TextureView(viewContext).also { player.setVideoTextureView(it) }
                    },
                    modifier = Modifier.fillMaxSize(),
                    update = { view ->
                        applyCenterCrop(view, videoDimensions.value.first, videoDimensions.value.second)
                    },
                )
                if (showMuteButton) {
                    AdMuteButton(
                        muted = muted,
                        onClick = { y4.a_2.c?.let { it.value = !it.value } },
                        modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                    )
                }
            }
        } else {
            // With no usable video, or after a playback error, the image is shown. A missing image
            // URL is passed as an empty string.
            AsyncImage(imageUrl ?: "", ad?.title, modifier.background(backgroundColor), contentScale = contentScale)
        }
    }

    @Composable
    fun AdMuteButton(muted: Boolean, onClick: () -> Unit, modifier: Modifier) {
        Box(
            modifier = modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.55f))
                .border(0.5.dp, Color.White.copy(alpha = 0.18f), CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = if (muted) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
                contentDescription = if (muted) "Unmute video ad" else "Mute video ad",
                modifier = Modifier.size(14.dp),
                tint = Color.White,
            )
        }
    }

    /** Scales the texture so the video fills the view while keeping its aspect ratio (center crop). */
    fun applyCenterCrop(view: TextureView, videoWidth: Int, videoHeight: Int) {
        val viewWidth = view.width.toFloat()
        val viewHeight = view.height.toFloat()
        // A zero size, either before layout or before the first video size report, skips the
        // transform and leaves any previous one in place.
        if (videoWidth > 0 && videoHeight > 0 && viewWidth > 0f && viewHeight > 0f) {
            val width = videoWidth.toFloat()
            val height = videoHeight.toFloat()
            // Center-crop example: a 1080x1920 view showing 1920x1080 video gives scale =
            // max(0.5625, 1.778) = 1.778. The video then covers 3413x1920, and the overflow is
            // cropped evenly around the center pivot.
            val scale = max(viewWidth / width, viewHeight / height)
            val matrix = Matrix()
            // TextureView stretches the frame to the view bounds by default. The matrix is
            // therefore relative to that stretched frame: here x gets 3413 / 1080, about 3.16, and
            // y gets 1.0.
            matrix.setScale(width * scale / viewWidth, height * scale / viewHeight, viewWidth / 2.0f, viewHeight / 2.0f)
            view.setTransform(matrix)
            view.invalidate()
        }
    }
}

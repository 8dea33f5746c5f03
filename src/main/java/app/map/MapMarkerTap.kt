package app.map

import androidx.compose.runtime.MutableState

/**
 * The ride selection map's flags as its back step (RideStateReset) sets them: whether the camera
 * follows the user, and whether the markers and the ride details card show.
 */
object MapMarkerTap {
    @JvmStatic
    fun setFollowCamera(followCamera: MutableState<Boolean>, follow: Boolean) {
        followCamera.value = follow
    }

    @JvmStatic
    fun setMarkersVisible(markersVisible: MutableState<Boolean>, visible: Boolean) {
        markersVisible.value = visible
    }

    @JvmStatic
    fun setRideDetailsVisible(rideDetailsVisible: MutableState<Boolean>, visible: Boolean) {
        rideDetailsVisible.value = visible
    }
}

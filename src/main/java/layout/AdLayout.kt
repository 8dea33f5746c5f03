package layout

import androidx.compose.ui.layout.ContentScale

/** How the ad card's media is scaled (a ContentScale), under the name AdContentLambda holds it by. */
interface AdLayout : ContentScale

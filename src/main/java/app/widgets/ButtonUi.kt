package app.widgets

/** The app's buttons and lists (ScaffoldContentLambda's ButtonUi.lazyColumn) under the package the amount screen names. */
typealias ButtonUi = app.components.ButtonUi

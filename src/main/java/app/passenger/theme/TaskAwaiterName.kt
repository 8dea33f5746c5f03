package app.passenger.theme

/** The icon getters holder under the name ProgressIndicatorContent imports. */
typealias TaskAwaiter = tasks.TaskAwaiter

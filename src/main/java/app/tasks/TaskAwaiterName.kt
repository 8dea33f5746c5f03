package app.tasks

/** The icon getters holder under the name the home's place rows import (SymbolIcons imports tasks.TaskAwaiter). */
typealias TaskAwaiter = tasks.TaskAwaiter

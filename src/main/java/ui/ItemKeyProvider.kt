package ui

/** The lazy list item key under the name ScreenCallbacks gives it. */
typealias ItemKeyProvider = payment2.ContentType

package app.strings

/** The icon getters holder under the name the home's place rows import (SymbolIcons imports strings.AppStrings). */
typealias AppStrings = strings.AppStrings

package app.lazytypes

/** A lazy list row's content type, one a list (DispatchLambda kind 6): the history lists' ItemContentTypes. */
typealias ContentTypeLambda = app.passenger.ui2.ItemContentTypes

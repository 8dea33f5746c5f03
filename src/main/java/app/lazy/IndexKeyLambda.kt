package app.lazy

/** A lazy list's key of the item at an index (DispatchLambda's lists): W.r3_2, which all such keys are. */
typealias IndexKeyLambda = W.r3_2

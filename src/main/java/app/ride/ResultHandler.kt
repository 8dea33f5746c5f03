package app.ride

/** A task's success result, handed on by SuccessForwarder's kinds 6 and 7 (the push token's TokenSaver). */
interface ResultHandler : (Any?) -> Unit

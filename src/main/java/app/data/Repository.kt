package app.data

/** The callable functions the assistant's chat row (ComplaintFormContent mode 0) sends its question to. */
typealias Repository = com.google.firebase.functions.FirebaseFunctions

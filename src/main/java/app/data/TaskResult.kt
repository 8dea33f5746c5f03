package app.data

/** A Cloud Functions callable's result, as MultiLambda kind 0 names it. */
typealias TaskResult = com.google.firebase.functions.HttpsCallableResult

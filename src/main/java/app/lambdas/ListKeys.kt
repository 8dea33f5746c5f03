package app.lambdas

import app.passenger.ui2.PlaceResult
import app.ride.RideChatSummary

/**
 * A lazy list's item key (MultiLambda kind 2's ride chats, with payment2.ContentType): a chat is
 * keyed by its ride's id. [kind] is the key's number among the app's key lambdas.
 */
class IndexFilter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as RideChatSummary).rideId
}

/**
 * A lazy list's item key (MultiLambda kind 4's place search results, with payment2.ContentType): a
 * place is keyed by its place id. [kind] is the key's number among the app's key lambdas.
 */
class IndexKeyProvider(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as PlaceResult).placeId
}

/*
 * Drops map entries whose value is null, narrowing the value type to non-null Any.
 */
package app.ext

fun Map<String, Any?>.filterNotNullValues(): Map<String, Any> =
    mapNotNull { (key, value) ->
        if(value != null) key to value else null
    }.toMap()

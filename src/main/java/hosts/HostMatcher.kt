/*
 * Maps host patterns to value sets and tests URL hosts against them; both methods apply the same
 * rule.
 */
package hosts

import okhttp3.HttpUrl
import java.util.LinkedHashMap
import java.util.Locale

/** Returns the values registered for host patterns that match a given URL. */
internal class HostMatcher<T>(hosts: Map<String, Set<T>>) {
  /**
   * Patterns differing only by case collapse into one key, the later set replacing the earlier.
   */
  private val hostMap: LinkedHashMap<String, Set<T>> =
      hosts
          .mapKeysTo(LinkedHashMap(hosts.size)) { (pattern, _) ->
            pattern.lowercase(Locale.US)
          }

  fun matchingValues(url: HttpUrl): Set<T> {
    val host = url.host
    val result = mutableMapOf<String, Set<T>>()

    for (entry in hostMap) {
      val pattern = entry.key
      // The leading dot keeps "example.com" matching "api.example.com" but not "badexample.com".
      if (pattern == "*" || pattern == host || host.endsWith(".$pattern")) {
        result[pattern] = entry.value
      }
    }
    return result.values.flatten().toSet()
  }

  fun matches(url: HttpUrl): Boolean {
    val host = url.host
    return hostMap.keys.any { pattern ->
      pattern == "*" || host == pattern || host.endsWith(".$pattern")
    }
  }
}

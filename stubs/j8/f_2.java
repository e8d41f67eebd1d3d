/* Stand-in for kotlin.coroutines' CoroutineContext.Key (its CombinedContext is internal to kotlin-stdlib, so the family stands here). */
package j8;

public interface f_2 {
}

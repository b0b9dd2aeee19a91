/*
 * Class implementing KClassifier, holding only an empty companion object.
 */
package collections

import kotlin.reflect.KClassifier as p_2

public class CompanionHolder : p_2 {
    public companion object
}

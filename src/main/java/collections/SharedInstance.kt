/*
 * Declares a single empty object with no state or members.
 */
package collections

object SharedInstance

/*
 * Holds a list of Translator instances and adds no behavior.
 */
package app.translation

import app.translator.Translator

class TranslatorList(val translators: List<Translator>)

/*
 * Mutable data class pairing a language's name with its code; both have defaults, so it can be
 * built without arguments.
 */
package app.language

data class LanguageModel(var name: String = "", var code: String = "") {

}

/*
 * Declares a class with no body, only its default constructor.
 */
package ma.lib.androidcomponents.recycler.decorator

class SkipByCallbackDividerDecoration

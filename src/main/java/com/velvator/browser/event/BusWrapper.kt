/*
 * Pairs a tag with optional content; verifyMessage checks for an exact tag match.
 */
package com.velvator.browser.event

class BusWrapper(val tag: String, val content: Any?) {

    fun verifyMessage(message: String) = tag == message

}

/*
 * Holds text with two integer tags, and toString shows only the text.
 */
package com.fenrodor.ppms.utils

class StringWithTag(var stringPart: String, var tagPart: Int, var tagPart1: Int?) {
    override fun toString(): String {
        return stringPart
    }
}

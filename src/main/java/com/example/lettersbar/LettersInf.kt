package com.example.lettersbar

/**
 * An entry of the letters bar: what it shows.
 */
interface LettersInf {
    fun getShowValue(): String
}

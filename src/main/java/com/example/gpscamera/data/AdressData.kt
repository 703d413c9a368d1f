/*
 * Holds the place text, coordinates, plus code, time, date and three editable notes; every field
 * may be null.
 */
package com.example.gpscamera.data

data class AdressData(
    val header:String?,
    val subheading:String?,
    val latitude:Double?,
    val longitude:Double?,
    val pluscode:String?,
    val time: String?,
    val date: String?,
    var note1: String?,
    var note2: String?,
    var note3: String?
)

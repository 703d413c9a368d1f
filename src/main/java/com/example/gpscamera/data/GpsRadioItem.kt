/*
 * Radio option record; value defaults to id unless given.
 */
package com.example.gpscamera.data

data class GpsRadioItem(val id: Int ,val name: String,val title: String,val value: Any =id)

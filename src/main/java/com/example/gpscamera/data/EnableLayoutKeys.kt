/*
 * Holds the stamp's on/off toggles, map type, size and colours, with defaults for a new instance.
 * It is Serializable, so it can be stored or passed as a whole object.
 */
package com.example.gpscamera.data

import com.example.gpscamera.utils.GpsUtils
import java.io.Serializable

data class EnableLayoutKeys (
    var mapType:String?="satellite",
    var adressEnable: Boolean=true,
    var dataTimeEnable: Boolean=true,
    var latLongEnble: Boolean=true,
    var plusCodeEnable: Boolean=true,
    var noteEnable: Boolean=false,

    var bottomEnable:Boolean=true,
    var stampSize:String?="Medium",
    var textcolor:String="#FFFFFF",
    var bgcolor:String? =GpsUtils.BACKGROUNDCOLOR,
    var textalpha:Float=GpsUtils.TEXTALPHA,
    var bgAlpha:Float=GpsUtils.BACKGROUNDALPHA
):Serializable

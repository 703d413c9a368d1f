/*
 * Pushes a stored address to the stamp layout, ignoring null.
 */
package com.example.gpscamera

import com.example.gpscamera.data.AdressData

fun CameraPreviewGps.setOfflineLayout(adressdata: AdressData?) {
    if (adressdata != null) {
        cameratoActivityListener?.setLayout(adressdata,mTextureView);
    }
}

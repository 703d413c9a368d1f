/*
 * Callbacks from camera code to its host, with nullable address data and the preview texture view
 * passed for layout.
 */
package com.example.gpscamera.interfaces

import com.example.gpscamera.AutoFitTextureViewGps
import com.example.gpscamera.data.AdressData

public interface CameratoActivityListener {

    public fun setLayout(adressData: AdressData?,autoTextureView: AutoFitTextureViewGps)
    public fun openActivityagian()
    public fun onTap()
    public fun clicked()
}

/*
 * A screen whose static helper starts it from another activity; onCreate only calls the superclass
 * and sets no layout.
 */
package com.example.gpscamera.gpsvideo.gpuvideoandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CameraSelectActivity extends AppCompatActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CameraSelectActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

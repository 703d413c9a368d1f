/*
 * Serializable holder of three nullable EnableLayoutKeys selections.
 */
package com.example.gpscamera.data

import java.io.Serializable

data class TemplateSeleted(var temp1:EnableLayoutKeys? ,var temp2:EnableLayoutKeys?,var temp3:EnableLayoutKeys? ): Serializable

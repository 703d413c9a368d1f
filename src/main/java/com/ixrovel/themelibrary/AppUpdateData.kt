/*
 * Holds app update details: a version number, a version name and heading texts, all nullable with
 * defaults. @Keep stops code shrinkers from renaming them.
 */
package com.ixrovel.themelibrary

import androidx.annotation.Keep

@Keep
data class AppUpdateData(
    val app_version:Long? = 0L,
    val app_version_name:String? = "",
    val main_heading:String? = "",
    val sub_heading:String? = "",
    val sub_head1:String? = "",
    val sub_head2:String? = "",
    val sub_head3:String? = "",
    val sub_head4:String? = "",
)

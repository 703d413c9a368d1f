/*
 * Holds fixed JSON text for the update sheet: a numeric version code stored as a string, a version
 * name, a heading, a subheading and four short lines of changes.
 */
package com.example.gpscamera.inappupdate

class UpdateSheetJson{
    companion object {
        var updateJson = """
             {
    "app_version": "100",
    "app_version_name": "v 1.0.93",
    "main_heading": "User satisfaction is through the roof. The latest version is a hit !",
    "sub_heading": "Update the enjoy the new version.",
    "sub_head1": "Optimized interaction.",
    "sub_head2": "Improved app performance.",
    "sub_head3": "Fixed minor bugs.",
    "sub_head4": "Better user experience"
   }
      """
    }
}
